/*
 * Holds the virtual server instance info, created on demand by its getter.
 */
package telnerex.msgs.EVGui;

/**
 * Message class ApplicationProp of the EVGui subsystem.
 */
public class ApplicationProp {
	private VirtaulServerInstanceInfo virtualServerInfo;

	public VirtaulServerInstanceInfo getVirtualServerInfo() {
		return getVirtualServerInfo(true);
	}

	/**
	 * The no-argument getter passes true, so reading creates an empty VirtaulServerInstanceInfo;
	 * pass false to get null when none is set.
	 */
	public VirtaulServerInstanceInfo getVirtualServerInfo(boolean create) {
		if (create && virtualServerInfo == null) {
			virtualServerInfo = new VirtaulServerInstanceInfo();
		}
		return virtualServerInfo;
	}

	public void setVirtualServerInfo(VirtaulServerInstanceInfo virtualServerInfo) {
		this.virtualServerInfo = virtualServerInfo;
	}
}

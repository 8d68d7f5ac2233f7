package telnerex.msgs.EVGui;

/**
 * Message class ApplicationProp of the EVGui subsystem.
 */
public class ApplicationProp {
	private VirtualServerInfo virtualServerInfo;

	public VirtualServerInfo getVirtualServerInfo() {
		return getVirtualServerInfo(true);
	}

	public VirtualServerInfo getVirtualServerInfo(boolean create) {
		if (create && virtualServerInfo == null) {
			virtualServerInfo = new VirtualServerInfo();
		}
		return virtualServerInfo;
	}

	public void setVirtualServerInfo(VirtualServerInfo virtualServerInfo) {
		this.virtualServerInfo = virtualServerInfo;
	}
}

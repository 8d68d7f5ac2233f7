package telnerex.msgs.App;

/**
 * Message class VirtualServerPseudoClientProperties of the App subsystem.
 */
public class VirtualServerPseudoClientProperties {

	private VirtualServerInstanceInfo virtualServerInstanceInfo;

	public VirtualServerInstanceInfo getVirtualServerInstanceInfo() {
		return virtualServerInstanceInfo;
	}

	public VirtualServerInstanceInfo getVirtualServerInstanceInfo(boolean create) {
		if (virtualServerInstanceInfo == null && create) {
			virtualServerInstanceInfo = new VirtualServerInstanceInfo();
		}
		return virtualServerInstanceInfo;
	}

	public void setVirtualServerInstanceInfo(VirtualServerInstanceInfo virtualServerInstanceInfo) {
		this.virtualServerInstanceInfo = virtualServerInstanceInfo;
	}
}

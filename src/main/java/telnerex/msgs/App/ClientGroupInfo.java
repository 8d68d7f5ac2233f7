package telnerex.msgs.App;

/**
 * Message class ClientGroupInfo of the App subsystem.
 */
public class ClientGroupInfo {

	private Object clientGroupActivityControl;
	private boolean clientGroup;
	private boolean powerManagementInfo;

	public Object getClientGroupActivityControl() {
		return clientGroupActivityControl;
	}

	public void setClientGroupActivityControl(Object clientGroupActivityControl) {
		this.clientGroupActivityControl = clientGroupActivityControl;
	}

	public boolean getClientGroup() {
		return clientGroup;
	}

	public void setClientGroup(boolean clientGroup) {
		this.clientGroup = clientGroup;
	}

	public boolean getPowerManagementInfo() {
		return powerManagementInfo;
	}

	public void setPowerManagementInfo(boolean powerManagementInfo) {
		this.powerManagementInfo = powerManagementInfo;
	}
}

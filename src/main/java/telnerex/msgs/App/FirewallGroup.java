package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class FirewallGroup of the App subsystem.
 */
public class FirewallGroup {

	private ClientGroupEntity clientGroup;
	private boolean isMnemonic;
	private Object fwGroupType;

	public ClientGroupEntity getClientGroup() {
		return clientGroup;
	}

	public ClientGroupEntity getClientGroup(boolean create) {
		if (clientGroup == null && create) {
			clientGroup = new ClientGroupEntity();
		}
		return clientGroup;
	}

	public void setClientGroup(ClientGroupEntity clientGroup) {
		this.clientGroup = clientGroup;
	}

	public boolean getIsMnemonic() {
		return isMnemonic;
	}

	public void setIsMnemonic(boolean isMnemonic) {
		this.isMnemonic = isMnemonic;
	}

	public Object getFwGroupType() {
		return fwGroupType;
	}

	public void setFwGroupType(Object fwGroupType) {
		this.fwGroupType = fwGroupType;
	}
}

/*
 * Pairs a client group entity with a mnemonic flag and a group type; the entity is built on
 * demand.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class FirewallGroup of the App subsystem.
 */
public class FirewallGroup {

	private ClientGroupEntity clientGroup;
	private boolean isMnemonic;
	private FWGroupType fwGroupType;

	public ClientGroupEntity getClientGroup() {
		// Never returns null: with create=true an unset group is replaced by a new empty
		// ClientGroupEntity that stays in the field; use getClientGroup(false) to test for
		// absence.
		return getClientGroup(true);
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

	public FWGroupType getFwGroupType() {
		return fwGroupType;
	}

	public void setFwGroupType(FWGroupType fwGroupType) {
		this.fwGroupType = fwGroupType;
	}
}

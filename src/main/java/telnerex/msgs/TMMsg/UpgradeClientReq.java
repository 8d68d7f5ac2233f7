package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class UpgradeClientReq of the TMMsg subsystem.
 */
public class UpgradeClientReq {
	private ClientEntity clientEntity;

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	public ClientEntity getClientEntity(boolean create) {
		if (create && clientEntity == null) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}
}

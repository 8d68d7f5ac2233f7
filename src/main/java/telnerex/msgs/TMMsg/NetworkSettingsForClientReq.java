package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class NetworkSettingsForClientReq of the TMMsg subsystem.
 */
public class NetworkSettingsForClientReq {
	private ClientEntity clientEntity;
	private Boolean configureAsRoamingClient;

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

	public boolean getConfigureAsRoamingClient() {
		return configureAsRoamingClient != null ? configureAsRoamingClient : false;
	}

	public void setConfigureAsRoamingClient(Boolean configureAsRoamingClient) {
		this.configureAsRoamingClient = configureAsRoamingClient;
	}
}

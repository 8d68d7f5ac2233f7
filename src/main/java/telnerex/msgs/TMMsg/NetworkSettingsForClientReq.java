/*
 * Request with a client entity and a roaming flag. The entity is created on demand, and the flag
 * reads false when unset.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class NetworkSettingsForClientReq of the TMMsg subsystem.
 */
@Id(8)
@TagId(41)
public class NetworkSettingsForClientReq {
	private ClientEntity clientEntity;
	private Boolean configureAsRoamingClient;

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	/**
	 * Passing false returns null for an unset client, while passing true stores and returns a
	 * fresh ClientEntity.
	 */
	public ClientEntity getClientEntity(boolean create) {
		if (create && clientEntity == null) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}

	/**
	 * An unset flag and an explicit false both give false.
	 */
	public boolean getConfigureAsRoamingClient() {
		return configureAsRoamingClient != null ? configureAsRoamingClient : false;
	}

	public void setConfigureAsRoamingClient(boolean configureAsRoamingClient) {
		this.configureAsRoamingClient = configureAsRoamingClient;
	}
}

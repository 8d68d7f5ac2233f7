package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RetireClientRequest of the App subsystem.
 */
public class RetireClientRequest {

	private ClientEntity client;

	public ClientEntity getClient() {
		return client;
	}

	public ClientEntity getClient(boolean create) {
		if (client == null && create) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}

package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RegistryTaskReq of the EVGui subsystem.
 */
public class RegistryTaskReq {
	private ClientEntity client;

	public ClientEntity getClient() {
		return getClient(true);
	}

	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}

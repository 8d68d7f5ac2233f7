package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RestoreDestination of the TMMsg subsystem.
 */
public class RestoreDestination {
	private ClientEntity destClient;

	public ClientEntity getDestClient() {
		return getDestClient(true);
	}

	public ClientEntity getDestClient(boolean create) {
		if (create && destClient == null) {
			destClient = new ClientEntity();
		}
		return destClient;
	}

	public void setDestClient(ClientEntity destClient) {
		this.destClient = destClient;
	}
}

package telnerex.msgs.GuiServer;

import telnerex.msgs.CVInstallManager.ClientSetup;

/**
 * Message class CreateClusterClientReq of the GuiServer subsystem.
 */
public class CreateClusterClientReq {
	private ClientSetup clients;

	public ClientSetup getClients() {
		return getClients(true);
	}

	public ClientSetup getClients(boolean create) {
		if (create && clients == null) {
			clients = new ClientSetup();
		}
		return clients;
	}

	public void setClients(ClientSetup clients) {
		this.clients = clients;
	}
}

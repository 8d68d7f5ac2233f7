/*
 * Pairs a numeric status with a Client; getStatus reads 0 while unset, and getClient() creates an
 * empty Client in place of null.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.App.Client;

/**
 * Message class ccpClientObject of the EVGui subsystem.
 */
public class ccpClientObject {
	private Integer status;
	private Client client;

	public int getStatus() {
		return status != null ? status : 0;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Client getClient() {
		return getClient(true);
	}

	public Client getClient(boolean create) {
		if (create && client == null) {
			client = new Client();
		}
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}
}

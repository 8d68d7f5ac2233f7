/*
 * Two client entities, client and clientNode, plus a Java home path string. Both entities are
 * created lazily by their no-argument getters.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class Node of the App subsystem.
 */
public class Node {

	private ClientEntity client;
	private ClientEntity clientNode;
	private String javaHome;

	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * False returns null for an unset client instead of creating one.
	 */
	public ClientEntity getClient(boolean create) {
		if (client == null && create) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	public ClientEntity getClientNode() {
		return getClientNode(true);
	}

	/**
	 * Same lazy creation, kept separate from client.
	 */
	public ClientEntity getClientNode(boolean create) {
		if (clientNode == null && create) {
			clientNode = new ClientEntity();
		}
		return clientNode;
	}

	public void setClientNode(ClientEntity clientNode) {
		this.clientNode = clientNode;
	}

	public String getJavaHome() {
		return javaHome;
	}

	public void setJavaHome(String javaHome) {
		this.javaHome = javaHome;
	}
}

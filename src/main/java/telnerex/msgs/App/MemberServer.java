package telnerex.msgs.App;

/**
 * Message class MemberServer of the App subsystem.
 */
public class MemberServer {

	private Client client;

	public Client getClient() {
		return client;
	}

	public Client getClient(boolean create) {
		if (client == null && create) {
			client = new Client();
		}
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}
}

package telnerex.msgs.CVInstallManager;

/**
 * Message class CreateDummyClientReq of the CVInstallManager subsystem.
 */
public class CreateDummyClientReq {
	private ClientsComposition clientComposition;

	public ClientsComposition getClientComposition() {
		return getClientComposition(true);
	}

	public ClientsComposition getClientComposition(boolean create) {
		if (create && clientComposition == null) {
			clientComposition = new ClientsComposition();
		}
		return clientComposition;
	}

	public void setClientComposition(ClientsComposition clientComposition) {
		this.clientComposition = clientComposition;
	}
}

package telnerex.msgs.App;

/**
 * Message class WorkflowEngine of the App subsystem.
 */
public class WorkflowEngine {

	private int clientId;

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
}

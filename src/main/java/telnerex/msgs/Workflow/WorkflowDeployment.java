package telnerex.msgs.Workflow;

import telnerex.msgs.App.Client;

/**
 * Message class WorkflowDeployment of the Workflow subsystem.
 */
public class WorkflowDeployment {
	private Client client;
	private String inputForm;

	public Client getClient() {
		return getClient(true);
	}

	/**
	 * This field uses Client from the App package, not ClientEntity. Create true stores an empty
	 * one on first call.
	 */
	public Client getClient(boolean create) {
		if (create && client == null) {
			client = new Client();
		}
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}

	public String getInputForm() {
		return inputForm;
	}

	public void setInputForm(String inputForm) {
		this.inputForm = inputForm;
	}
}

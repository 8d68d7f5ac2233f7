package telnerex.msgs.App;

/**
 * Message class DeleteSubclientPolicyResp of the App subsystem.
 */
public class DeleteSubclientPolicyResp {

	private boolean error;

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}
}

package telnerex.msgs.App;

/**
 * Message class CloneSubclientPolicyResp of the App subsystem.
 */
public class CloneSubclientPolicyResp {

	private boolean error;

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}
}

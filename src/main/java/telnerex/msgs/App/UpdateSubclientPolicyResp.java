package telnerex.msgs.App;

/**
 * Message class UpdateSubclientPolicyResp of the App subsystem.
 */
public class UpdateSubclientPolicyResp {

	private boolean error;

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}
}

package telnerex.msgs.App;

/**
 * Message class UpdateCredentialRecordResp of the App subsystem.
 */
public class UpdateCredentialRecordResp {

	private Error error;

	public Error getError() {
		return error;
	}

	public Error getError(boolean create) {
		if (error == null && create) {
			error = new Error();
		}
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}
}

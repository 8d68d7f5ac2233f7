package telnerex.msgs.App;

/**
 * Message class DeleteCredentialRecordResp of the App subsystem.
 */
public class DeleteCredentialRecordResp {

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

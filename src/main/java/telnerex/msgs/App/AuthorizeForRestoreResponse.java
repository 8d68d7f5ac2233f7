/*
 * Response holding one GenericResp, which getError() builds on first read; getError(false) returns
 * null when none was set.
 */
package telnerex.msgs.App;

/**
 * Message class AuthorizeForRestoreResponse of the App subsystem.
 */
public class AuthorizeForRestoreResponse {

	private GenericResp error;

	public GenericResp getError() {
		return getError(true);
	}

	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}
}

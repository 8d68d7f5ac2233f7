package telnerex.msgs.Api;

/**
 * Message class Error of the Api subsystem: the error code (0 on success) and message of a reply.
 */
public class Error {
	/**
	 * errorCode starts at 0 and errorMessage at null until set.
	 */
	private int errorCode;
	private String errorMessage;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

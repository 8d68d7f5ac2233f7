package telnerex.msgs.MediaManager;

/**
 * Message class Error of the MediaManager subsystem: the error code (0 on success) and text of a reply.
 */
public class Error {
	/**
	 * A primitive int, so an error with no code set reads as 0, the success value.
	 */
	private int errorCode;
	private String errorString;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}
}

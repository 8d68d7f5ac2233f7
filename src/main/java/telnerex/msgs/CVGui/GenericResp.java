/*
 * Carries an error message and code; getErrorCode returns 0 when no code was set, the same as an
 * explicit 0.
 */
package telnerex.msgs.CVGui;

/**
 * Message class GenericResp of the CVGui subsystem.
 */
public class GenericResp {
	private String errorMessage;
	private Integer errorCode;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode != null ? errorCode : 0;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}

/*
 * Generic response carrying an error code, two error text fields and a warning code with its
 * message. All five are plain fields: codes read 0 and texts null until set.
 */
package telnerex.msgs.App;

/**
 * Message class GenericResp of the App subsystem.
 */
public class GenericResp {

	private int errorCode;
	private String errorMessage;
	private int warningCode;
	private String warningMessage;
	/**
	 * Separate from errorMessage; each setter writes only its own field, so a caller that fills
	 * one leaves the other null.
	 */
	private String errorString;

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

	public int getWarningCode() {
		return warningCode;
	}

	public void setWarningCode(int warningCode) {
		this.warningCode = warningCode;
	}

	public String getWarningMessage() {
		return warningMessage;
	}

	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}
}

package telnerex.msgs.App;

/**
 * Message class GenericResp of the App subsystem.
 */
public class GenericResp {

	private int errorCode;
	private String errorMessage;
	private int warningCode;
	private Object warningMessage;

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

	public Object getWarningMessage() {
		return warningMessage;
	}

	public void setWarningMessage(Object warningMessage) {
		this.warningMessage = warningMessage;
	}
}

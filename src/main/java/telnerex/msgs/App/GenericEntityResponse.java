package telnerex.msgs.App;

/**
 * Message class GenericEntityResponse of the App subsystem.
 */
public class GenericEntityResponse {

	private int errorCode;
	private Object errorString;
	private boolean entity;
	private int warningCode;
	private Object warningMessage;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public Object getErrorString() {
		return errorString;
	}

	public void setErrorString(Object errorString) {
		this.errorString = errorString;
	}

	public boolean getEntity() {
		return entity;
	}

	public void setEntity(boolean entity) {
		this.entity = entity;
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

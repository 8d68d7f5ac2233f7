/*
 * Response holding an error code and a message. An unset code reads as 0, and the message stays
 * null unless it is set.
 */
package telnerex.msgs.EVGui;

/**
 * Message class GenericResp of the EVGui subsystem.
 */
public class GenericResp {
	private Integer errorCode;
	private String errorMessage;

	public int getErrorCode() {
		return errorCode != null ? errorCode : 0;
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

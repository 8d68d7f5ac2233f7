/*
 * Error report pairing a BrowseErrorCode, PASSKEY_AUTH_EXPIRED (0) or NOERROR (1), with a message;
 * errorCode has no default and stays null until set.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseError of the databrowse subsystem.
 */
public class BrowseError {
	private BrowseErrorCode errorCode;
	private String errorMessage;

	public BrowseErrorCode getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(BrowseErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * With true, a null message becomes an empty string stored in the field, so getErrorMessage()
	 * returns it from then on.
	 */
	public String getErrorMessage(boolean create) {
		if (create && errorMessage == null) {
			errorMessage = "";
		}
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

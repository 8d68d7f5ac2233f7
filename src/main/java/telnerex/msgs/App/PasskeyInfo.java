/*
 * Carries a passkey operation type with current and confirm passkey strings, all null until set.
 */
package telnerex.msgs.App;

/**
 * Message class PasskeyInfo of the App subsystem.
 */
public class PasskeyInfo {

	private PasskeyOpType passkeyOpType;
	/**
	 * Stored as given; this class does not compare it with currentPasskey.
	 */
	private String confirmPasskey;
	private String currentPasskey;

	public PasskeyOpType getPasskeyOpType() {
		return passkeyOpType;
	}

	public void setPasskeyOpType(PasskeyOpType passkeyOpType) {
		this.passkeyOpType = passkeyOpType;
	}

	public String getConfirmPasskey() {
		return confirmPasskey;
	}

	public void setConfirmPasskey(String confirmPasskey) {
		this.confirmPasskey = confirmPasskey;
	}

	public String getCurrentPasskey() {
		return currentPasskey;
	}

	public void setCurrentPasskey(String currentPasskey) {
		this.currentPasskey = currentPasskey;
	}
}

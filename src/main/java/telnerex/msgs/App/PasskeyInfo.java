package telnerex.msgs.App;

/**
 * Message class PasskeyInfo of the App subsystem.
 */
public class PasskeyInfo {

	private PasskeyOpType passkeyOpType;
	private Object confirmPasskey;
	private Object currentPasskey;

	public PasskeyOpType getPasskeyOpType() {
		return passkeyOpType;
	}

	public void setPasskeyOpType(PasskeyOpType passkeyOpType) {
		this.passkeyOpType = passkeyOpType;
	}

	public Object getConfirmPasskey() {
		return confirmPasskey;
	}

	public void setConfirmPasskey(Object confirmPasskey) {
		this.confirmPasskey = confirmPasskey;
	}

	public Object getCurrentPasskey() {
		return currentPasskey;
	}

	public void setCurrentPasskey(Object currentPasskey) {
		this.currentPasskey = currentPasskey;
	}
}

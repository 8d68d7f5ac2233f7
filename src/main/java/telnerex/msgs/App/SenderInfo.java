/*
 * Holds a sender address and name as plain strings. Neither has a default, so both read null until
 * set.
 */
package telnerex.msgs.App;

/**
 * Message class SenderInfo of the App subsystem.
 */
public class SenderInfo {

	private String senderAddress;
	private String senderName;

	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
}

package telnerex.bizdata.scp;

/**
 * The server refused to create a subclient policy or template; the message is the server's.
 */
public class CreateFailedException extends Exception {
	/**
	 * Passes the server's refusal text through unchanged, so callers can show it as is.
	 */
	public CreateFailedException(String message) {
		super(message);
	}
}

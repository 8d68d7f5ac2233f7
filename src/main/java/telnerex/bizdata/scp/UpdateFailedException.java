package telnerex.bizdata.scp;

/**
 * The server refused to update a subclient policy or template; the message is the server's.
 */
public class UpdateFailedException extends Exception {
	/**
	 * Passes the server's refusal text through unchanged, so callers can show it as is.
	 */
	public UpdateFailedException(String message) {
		super(message);
	}
}

package telnerex.bizdata.scp;

/**
 * The server refused to delete a subclient policy or template; the message is the server's.
 */
public class DeleteFailedException extends Exception {
	/**
	 * Passes the server's refusal text through unchanged, so callers can show it as is.
	 */
	public DeleteFailedException(String message) {
		super(message);
	}
}

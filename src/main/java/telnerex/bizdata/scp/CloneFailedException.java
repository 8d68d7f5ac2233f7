package telnerex.bizdata.scp;

/**
 * The server refused to clone a subclient policy or template; the message is the server's.
 */
public class CloneFailedException extends Exception {
	/**
	 * Passes the server's refusal text through unchanged, so callers can show it as is.
	 */
	public CloneFailedException(String message) {
		super(message);
	}
}

package telnerex.components.exception;

/**
 * Nothing was there to update.
 */
public class NoUpdateException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers must catch or declare it.
	 */
	public NoUpdateException(String message) {
		super(message);
	}
}

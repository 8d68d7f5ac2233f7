package telnerex.cte.component;

/**
 * Input that failed its check; the message says what is wrong.
 */
public class ValidationException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so code that validates must catch it or declare it.
	 */
	public ValidationException(String message) {
		super(message);
	}
}

package telnerex.cte.component.events;

/**
 * A separator line with a title (SwingX's titled separator).
 */
public class JXTitledSeparator extends org.jdesktop.swingx.JXTitledSeparator {
	private static final long serialVersionUID = 1L;

	/**
	 * Adds nothing to the SwingX separator; only the title is passed.
	 */
	public JXTitledSeparator(String title) {
		super(title);
	}
}

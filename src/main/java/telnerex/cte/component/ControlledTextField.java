package telnerex.cte.component;

import javax.swing.JTextField;

/**
 * A text field that takes at most a given number of characters.
 */
public class ControlledTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	/** The limit of a field made without one. */
	public static final int DEFAULT_MAXIMUM_CHARS = 255;

	private final ControlledDocument document;

	public ControlledTextField() {
		this("", DEFAULT_MAXIMUM_CHARS);
	}

	public ControlledTextField(int maximumChars) {
		this("", maximumChars);
	}

	public ControlledTextField(String text, int maximumChars) {
		// Columns follow the limit, kept within 5..20: a limit of 3 gives 5 columns, 255 gives 20.
		super(new ControlledDocument(maximumChars), null, Math.min(Math.max(maximumChars, 5), 20));
		document = (ControlledDocument) getDocument();
		// Set after the document is in place, so initial text longer than the limit is cut.
		setText(text);
	}

	public void setMaximumChars(int maximumChars) {
		document.setMaximumChars(maximumChars);
	}

	public int getMaximumChars() {
		return document.getMaximumChars();
	}
}

package telnerex.cte.component;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A decimal number field.
 */
public class JFloatNumericTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	/** @param decimals Digits allowed after the point. */
	public JFloatNumericTextField(String text, int columns, int decimals, FloatNumericDocument document) {
		super(document, null, columns);
		// Set before setText, so the initial text is checked against the decimals; text the
		// document refuses leaves the field empty.
		document.setDecimals(decimals);
		setHorizontalAlignment(SwingConstants.RIGHT);
		setText(text);
	}

	/** @return The value, 0 when the field holds no number. */
	public float getFloat() {
		try {
			return Float.parseFloat(getText().trim());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}
}

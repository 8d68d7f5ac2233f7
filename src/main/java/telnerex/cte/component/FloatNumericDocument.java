/*
 * Checks every insertion against the full text it would produce (allowed characters, digits after
 * the point, and the maximum) and drops the insertion entirely when any check fails.
 */
package telnerex.cte.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document holding a decimal number no greater than its maximum.
 */
public class FloatNumericDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private final float min;
	private final float max;
	/**
	 * Integer.MAX_VALUE leaves the number of digits after the point unlimited.
	 */
	private int decimals = Integer.MAX_VALUE;

	public FloatNumericDocument(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public float getMin() {
		return min;
	}

	/** The number of digits allowed after the point. */
	public void setDecimals(int decimals) {
		this.decimals = decimals;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null) {
			return;
		}
		String current = getText(0, getLength());
		String result = current.substring(0, offset) + str + current.substring(offset);
		// min only decides whether a leading minus sign is allowed.
		if (!result.matches((min < 0 ? "-?" : "") + "\\d*(\\.\\d*)?")) {
			return;
		}
		int point = result.indexOf('.');
		// With decimals set to 2, 1.234 has three digits after the point and is refused.
		if (point >= 0 && result.length() - point - 1 > decimals) {
			return;
		}
		// Partial entries such as "", ".", "-" and "-." are let through unparsed because
		// Float.parseFloat would reject them.
		if (!result.isEmpty() && !result.equals(".") && !result.equals("-") && !result.equals("-.") && Float.parseFloat(result) > max) {
			return;
		}
		super.insertString(offset, str, attr);
	}
}

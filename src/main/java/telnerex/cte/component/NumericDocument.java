package telnerex.cte.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that holds a whole number no greater than its maximum: letters and input that
 * would exceed the maximum are refused. A value below the minimum can be typed on the way to a
 * larger one; isInRange tells whether the content is valid.
 */
public class NumericDocument<T extends Number> extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private long min;
	private long max;
	private String nonNumericText;

	public NumericDocument(long min, long max) {
		this.min = min;
		this.max = max;
	}

	public long getMin() {
		return min;
	}

	public long getMax() {
		return max;
	}

	public void setMin(long min) {
		this.min = min;
	}

	public void setMax(long max) {
		this.max = max;
	}

	/** A text other than a number that the document also holds (such as an empty text). */
	public void setNonNumericText(String text) {
		nonNumericText = text;
	}

	public String getNonNumericText() {
		return nonNumericText;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null || str.isEmpty()) {
			return;
		}
		String current = getText(0, getLength());
		String result = current.substring(0, offset) + str + current.substring(offset);
		if (result.equals(nonNumericText) || isAcceptable(result)) {
			super.insertString(offset, str, attr);
		} else if (nonNumericText != null && current.equals(nonNumericText) && isAcceptable(str)) {
			// typing over the non-numeric text replaces it
			super.remove(0, getLength());
			super.insertString(0, str, attr);
		}
	}

	/** @return Whether the text is a (partial) number within the maximum. */
	protected boolean isAcceptable(String text) {
		if (text.equals("-")) {
			return min < 0;
		}
		if (!text.matches("-?\\d+")) {
			return false;
		}
		if (text.startsWith("-") && min >= 0) {
			return false;
		}
		try {
			long value = Long.parseLong(text);
			return value <= max;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** @return Whether the content is a number between the minimum and the maximum. */
	public boolean isInRange() {
		try {
			long value = Long.parseLong(getText(0, getLength()).trim());
			return value >= min && value <= max;
		} catch (NumberFormatException e) {
			return false;
		} catch (BadLocationException e) {
			return false;
		}
	}
}

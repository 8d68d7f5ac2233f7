package telnerex.cte.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that holds a whole number within its range: letters and input that would exceed
 * the maximum are refused, and so is a value below the minimum that no further digit brings into
 * the range (one that more digits do can be typed on the way). A refused replacement (setText)
 * leaves the text as it was; isInRange tells whether the content is valid.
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
		// The whole resulting text is checked, not only the inserted piece: "1" typed before "5"
		// is judged as "15".
		String result = current.substring(0, offset) + str + current.substring(offset);
		if (result.equals(nonNumericText) || isAcceptable(result)) {
			super.insertString(offset, str, attr);
		} else if (nonNumericText != null && current.equals(nonNumericText) && isAcceptable(str)) {
			// typing over the non-numeric text replaces it
			super.remove(0, getLength());
			// This applies only when the typed text is a valid number on its own.
			super.insertString(0, str, attr);
		}
	}

	@Override
	public void replace(int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		String current = getText(0, getLength());
		// A null text counts as a removal.
		String result = current.substring(0, offset) + (text == null ? "" : text) + current.substring(offset + length);
		// Removals (null or empty text) are never refused, even when they leave an empty or
		// out-of-range value. isInRange reports that.
		if (text != null && !text.isEmpty() && !result.equals(nonNumericText) && !isAcceptable(result)
				&& !(nonNumericText != null && current.equals(nonNumericText) && isAcceptable(text))) {
			return;
		}
		super.replace(offset, length, text, attrs);
	}

	/** @return Whether the text is a (partial) number within the range. */
	protected boolean isAcceptable(String text) {
		if (text.equals("-")) {
			// A lone minus sign is allowed only when the range goes below zero.
			return min < 0;
		}
		if (!text.matches("-?\\d+")) {
			return false;
		}
		if (text.startsWith("-") && min >= 0) {
			return false;
		}
		try {
			// Too many digits for a long throw, and that input is refused.
			long value = Long.parseLong(text);
			if (value > max) {
				return false;
			}
			// below the minimum: acceptable while more digits can bring it into the range
			for (long low = value * 10, high = low + 9; value < min && value > 0 && low <= max; low *= 10, high = high * 10 + 9) {
				if (high >= min) {
					return true;
				}
			}
			return value >= min;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** @return Whether the content is a number between the minimum and the maximum. */
	public boolean isInRange() {
		try {
			long value = Long.parseLong(getText(0, getLength()).trim());
			// An empty text or a lone minus counts as out of range.
			return value >= min && value <= max;
		} catch (NumberFormatException e) {
			return false;
		} catch (BadLocationException e) {
			return false;
		}
	}
}

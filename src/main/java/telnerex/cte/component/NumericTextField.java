package telnerex.cte.component;

/**
 * A whole-number field read and set as an int.
 */
public class NumericTextField extends JNumericTextField {
	private static final long serialVersionUID = 1L;

	/** An empty field of whole numbers from 0. */
	public NumericTextField() {
		// With the range from 0 to Long.MAX_VALUE, no minus sign can be typed.
		this("", new NumericDocument<Long>(0L, Long.MAX_VALUE));
	}

	public NumericTextField(String text, NumericDocument<?> document) {
		super(text, document);
	}

	public void setIntValue(int value) {
		setInt(value);
	}
}

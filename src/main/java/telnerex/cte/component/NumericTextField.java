package telnerex.cte.component;

/**
 * A whole-number field read and set as an int.
 */
public class NumericTextField extends JNumericTextField {
	private static final long serialVersionUID = 1L;

	public NumericTextField(String text, NumericDocument<?> document) {
		super(text, document);
	}

	public void setIntValue(int value) {
		setInt(value);
	}
}

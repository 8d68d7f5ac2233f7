package telnerex.cte.component;

/**
 * A number field over a NumericDocument2 (signed, long values).
 */
public class JNumericTextField2 extends JNumericTextField {
	private static final long serialVersionUID = 1L;

	/** @param unit Shown after the number; null for none. */
	public JNumericTextField2(String text, NumericDocument2 document, String unit) {
		// Null becomes "", so a unit border is always installed.
		super(text, document, unit == null ? "" : unit);
	}

	public void setLong(long value) {
		setText(Long.toString(value));
	}
}

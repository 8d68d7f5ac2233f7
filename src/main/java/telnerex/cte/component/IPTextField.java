package telnerex.cte.component;

import javax.swing.JTextField;

/**
 * A field for an IPv4 address.
 */
public class IPTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public IPTextField() {
		super(15);
	}

	/** @return Whether the text is four numbers 0-255 separated by dots. */
	public boolean isValueValid() {
		// -1 keeps trailing empty parts, so "1.2.3." has four parts and fails on the empty one.
		String[] parts = getText().trim().split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String p : parts) {
			if (!p.matches("\\d{1,3}") || Integer.parseInt(p) > 255) {
				return false;
			}
		}
		return true;
	}
}

/*
 * A Swing text model that accepts only insertions made entirely of hexadecimal digits.
 */
package telnerex.snrconfig;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that takes hexadecimal digits only (snapshot ids).
 */
public class HexNumberDocument extends PlainDocument {

	/**
	 * One invalid character drops the whole insertion: "1aF" is inserted, but "1g" inserts
	 * nothing. Character.digit also accepts the Unicode digit and full-width letter forms, and a
	 * null text is ignored.
	 */
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null)
			return;
		for (int i = 0; i < text.length(); i++) {
			if (Character.digit(text.charAt(i), 16) < 0)
				return;
		}
		super.insertString(offset, text, attributes);
	}
}

package telnerex.cte.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that holds at most a given number of characters; input beyond it is cut off.
 */
public class ControlledDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private int maximumChars;

	public ControlledDocument(int maximumChars) {
		this.maximumChars = maximumChars;
	}

	public int getMaximumChars() {
		return maximumChars;
	}

	public void setMaximumChars(int maximumChars) {
		this.maximumChars = maximumChars;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null) {
			return;
		}
		// Room counts the whole document: with a maximum of 10 and a length of 8, inserting "abcd"
		// keeps "ab". Lowering the maximum below the length only blocks further input.
		int room = maximumChars - getLength();
		if (room <= 0) {
			return;
		}
		super.insertString(offset, str.length() > room ? str.substring(0, room) : str, attr);
	}
}

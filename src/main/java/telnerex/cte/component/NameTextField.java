package telnerex.cte.component;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A field for the name of an entity: at most the given number of characters, checked by
 * isValidText against the name rules ("NameRule": not empty and no characters that names can't
 * hold; "NoSpaceRule": no leading or trailing blanks). getLastRuleIdentifier tells which failed.
 */
public class NameTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	/** Characters a name can't hold. */
	private static final String INVALID_CHARACTERS = "\\/:*?\"<>|";

	private final int maxLength;
	private String lastRuleIdentifier = "";

	public NameTextField(int columns) {
		// This constructor limits names to 255 characters.
		this(255.0, "");
		setColumns(columns);
	}

	public NameTextField(double maxLength) {
		this(maxLength, "");
	}

	public NameTextField(double maxLength, String text) {
		super();
		// The limit is truncated to a whole number: 30.9 allows 30 characters.
		this.maxLength = (int) maxLength;
		setDocument(new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null && getLength() + str.length() > NameTextField.this.maxLength) {
					// Pasted text is cut to the room left: with a limit of 10 and 8 characters
					// present, pasting "abcde" inserts "ab". Math.max keeps the cut from going
					// negative. An empty remainder inserts nothing.
					str = str.substring(0, Math.max(0, NameTextField.this.maxLength - getLength()));
				}
				if (str != null && !str.isEmpty()) {
					super.insertString(offs, str, a);
				}
			}
		});
		setText(text);
	}

	/** @return Whether the text follows the name rules; getLastRuleIdentifier names the failing one. */
	public boolean isValidText() {
		String text = getText();
		if (text.trim().isEmpty()) {
			lastRuleIdentifier = "NameRule";
			return false;
		}
		// Blanks are checked before characters, so " a:b" reports NoSpaceRule.
		if (!text.equals(text.trim())) {
			lastRuleIdentifier = "NoSpaceRule";
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			// Control characters such as a tab are refused as well.
			if (INVALID_CHARACTERS.indexOf(text.charAt(i)) >= 0 || Character.isISOControl(text.charAt(i))) {
				lastRuleIdentifier = "NameRule";
				return false;
			}
		}
		lastRuleIdentifier = "";
		return true;
	}

	public String getLastRuleIdentifier() {
		return lastRuleIdentifier;
	}
}

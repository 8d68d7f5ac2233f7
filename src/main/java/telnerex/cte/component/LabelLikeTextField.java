package telnerex.cte.component;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * A read-only one-line text that looks like a label but can be selected and copied.
 */
public class LabelLikeTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public LabelLikeTextField(String text) {
		super(text);
		// Read-only but still focusable, so its text can be selected and copied.
		setEditable(false);
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder());
	}
}

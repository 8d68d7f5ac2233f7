package telnerex.cte.component;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A read-only text area that looks like a label and wraps its text at word boundaries.
 */
public class LabelLikeTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	public LabelLikeTextArea() {
		this("");
	}

	public LabelLikeTextArea(String text) {
		super(text);
		setEditable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		// Not focusable, so tabbing skips it.
		setFocusable(false);
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder());
		// Label font and color from the look and feel, so it matches the labels beside it.
		setFont(UIManager.getFont("Label.font"));
		setForeground(UIManager.getColor("Label.foreground"));
	}
}

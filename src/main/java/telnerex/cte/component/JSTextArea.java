package telnerex.cte.component;

import javax.swing.JTextArea;

/**
 * A read-only wrapping text area for messages.
 */
public class JSTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	public JSTextArea() {
		setEditable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		// Not opaque, so the parent's background shows through.
		setOpaque(false);
	}
}

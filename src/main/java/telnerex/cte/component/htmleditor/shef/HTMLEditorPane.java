/*
 * Wraps an HTML-typed editor pane in a scroll pane that fills the panel, and exposes its text and
 * editability through the panel.
 */
package telnerex.cte.component.htmleditor.shef;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * An editor of HTML text (such as the body of an alert e-mail).
 */
public class HTMLEditorPane extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JEditorPane editor = new JEditorPane("text/html", "");

	public HTMLEditorPane() {
		super(new BorderLayout());
		add(new JScrollPane(editor), BorderLayout.CENTER);
	}

	public void setText(String html) {
		// Null becomes empty text; the caret goes back to the start so a long document shows from
		// its top.
		editor.setText(html == null ? "" : html);
		editor.setCaretPosition(0);
	}

	public String getText() {
		return editor.getText();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editor.setEditable(enabled);
	}
}

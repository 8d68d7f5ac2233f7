package telnerex.workflow;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Text editor of the workflow screens (queries, scripts): a monospaced text area in a scroll pane
 * that knows the language of its text.
 */
public class CVEditorComponent extends JTextArea {

	private String language = "";
	private boolean virtualSpaceAllowed = true;
	private JScrollPane scrollPane;

	protected CVEditorComponent() {
		super(10, 40);
		// Keeps the look and feel's font size and only swaps the family to monospaced, so the
		// columns of code line up.
		setFont(new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize()));
		setTabSize(4);
	}

	/** A new editor. */
	public static CVEditorComponent getEditor() {
		return new CVEditorComponent();
	}

	public String getLanguage() {
		return language;
	}

	/** The language of the text (e.g. TSQL), shown as the editor's tool tip. */
	public void setLanguage(String language) {
		// A null language is kept as the empty string, so getLanguage never returns null; an empty
		// language clears the tool tip.
		this.language = language == null ? "" : language;
		setToolTipText(this.language.isEmpty() ? null : this.language);
	}

	public boolean isVirtualSpaceAllowed() {
		return virtualSpaceAllowed;
	}

	/** Whether the caret may go past the end of a line; a text area never lets it. */
	public void setVirtualSpaceAllowed(boolean allowed) {
		this.virtualSpaceAllowed = allowed;
	}

	/** The component to lay out: the editor in its scroll pane. */
	public JComponent getActualComponent() {
		// The scroll pane is made on the first call and the same one is returned after that.
		if (scrollPane == null)
			scrollPane = new JScrollPane(this);
		return scrollPane;
	}

	/** Inserts the text at the caret, in place of the selection. */
	public void insertString(String text) {
		replaceSelection(text);
		// Focus goes back to the editor so the user can keep typing after the insert.
		requestFocusInWindow();
	}
}

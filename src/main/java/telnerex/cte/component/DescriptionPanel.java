package telnerex.cte.component;

import telnerex.cte.CteStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A labelled, scrolling description text area.
 */
public class DescriptionPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JTextArea textArea = new JTextArea(4, 30);

	public DescriptionPanel() {
		this(CteStringBank.Description.getI18n(), "");
	}

	/** A panel showing the description (under the usual label). */
	public DescriptionPanel(String description) {
		this(CteStringBank.Description.getI18n(), description);
	}

	public DescriptionPanel(String label, String description) {
		super(new BorderLayout(0, 3));
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// Tied with setLabelFor, so the label's mnemonic moves focus to the text area.
		JSLabel title = new JSLabel(label);
		title.setLabelFor(textArea);
		add(title, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(textArea);
		scroll.setPreferredSize(new Dimension(300, 80));
		add(scroll, BorderLayout.CENTER);
		setDescription(description);
	}

	public JTextArea getTextArea() {
		return textArea;
	}

	public String getDescription() {
		return textArea.getText();
	}

	/** @return The description with surrounding blanks removed. */
	public String getPlainText() {
		return textArea.getText().trim();
	}

	public void setDescription(String description) {
		textArea.setText(description == null ? "" : description);
		// The caret goes back to the start, so a long description shows its first line rather than
		// its end.
		textArea.setCaretPosition(0);
	}

	public void setDescription(Object description) {
		// String arguments go to the String overload; other objects show their toString, and null
		// shows as empty.
		setDescription(description == null ? null : description.toString());
	}

	/** Shows a new description, as when the panel starts over on another item. */
	public void resetDescription(String description) {
		setDescription(description);
	}

	public void setEditable(boolean editable) {
		textArea.setEditable(editable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Forwarded because enabling the panel does not enable the text area inside it.
		textArea.setEnabled(enabled);
	}

	/** The system clipboard, for the text the user copies from a panel. */
	public static class Clipboard {
		public static void copy(String text) {
			// Null copies as empty text; the selection is also its own clipboard owner.
			java.awt.datatransfer.StringSelection selection = new java.awt.datatransfer.StringSelection(text == null ? "" : text);
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
		}
	}
}

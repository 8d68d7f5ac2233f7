package telnerex.client.clientbrowse;

import telnerex.cte.common.ui.BrowsePath;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/**
 * Puts the path chosen in a browse dialog into a text field of the dialog that opened it.
 */
public class BrowseStringImpl implements BrowsePath, BrowseString {
	private final Component parent;
	private final JTextComponent field;

	/**
	 * The parent may be null; repaint then does nothing.
	 */
	public BrowseStringImpl(Component parent, JTextComponent field) {
		this.parent = parent;
		this.field = field;
	}

	public void setSrcPath(Object path) {
		// A null path keeps the field's current text.
		if (path != null)
			field.setText(path.toString());
	}

	public Object getSrcPath() {
		return field.getText();
	}

	public void repaint() {
		if (parent != null)
			parent.repaint();
	}
}

package telnerex.client.clientbrowse;

import telnerex.cte.common.ui.BrowsePath;

import javax.swing.text.JTextComponent;

/**
 * Puts the path chosen in a browse into a text field.
 */
public class BrowsePathImpl implements BrowsePath {
	private final JTextComponent field;

	public BrowsePathImpl(JTextComponent field) {
		this.field = field;
	}

	public void setSrcPath(Object path) {
		// A null path leaves the field's text as it is rather than clearing it.
		if (path != null)
			field.setText(path.toString());
	}

	public Object getSrcPath() {
		return field.getText();
	}
}

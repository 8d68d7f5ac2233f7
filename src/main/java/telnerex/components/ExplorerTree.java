/*
 * Wraps a given tree in a scroll pane.
 */
package telnerex.components;

import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * The tree side of an explorer: a scrolled tree.
 */
public class ExplorerTree extends JScrollPane {

	private static final long serialVersionUID = 1L;

	private final JTree tree;

	public ExplorerTree(JTree tree) {
		super(tree);
		this.tree = tree;
	}

	public JTree getTree() {
		return tree;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Enabling the pane alone does not reach the tree it shows, so the tree is enabled or
		// disabled here as well.
		tree.setEnabled(enabled);
	}
}

package telnerex.components;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The explorer of backed-up data (data browse): the explorer of the browse tree, whose table
 * selection may hold several rows acting as one node.
 */
public class JBrowseBExplorer extends JExplorer {

	private static final long serialVersionUID = 1L;

	/** @param owner The data browser window (frame or dialog) showing the explorer. */
	public JBrowseBExplorer(CommNetTreeNode root, Object owner) {
		super(root, owner);
	}

	/** @return The chosen node when it is a browse node of a database (else null). */
	public CommNetBrowseTreeNode getSelectedXdbNode() {
		CommNetTreeNode n = getSelectedNode();
		return n instanceof CommNetBrowseTreeNode ? (CommNetBrowseTreeNode) n : null;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getTree().setEnabled(enabled);
		getTable().setEnabled(enabled);
	}
}

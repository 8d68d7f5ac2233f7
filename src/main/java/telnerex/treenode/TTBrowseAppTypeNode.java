package telnerex.treenode;

/**
 * The browse node of a TTApplicationNode (or of a virtual server or cloud agent) in the browse
 * tree: one TTFsBrowseBackupSetNode per backup set of the agent.
 */
public class TTBrowseAppTypeNode extends BrowseAppTypeNode {

	public TTBrowseAppTypeNode(CommNetTreeNode node) {
		super(node);
	}

	public TTBrowseAppTypeNode(CommNetTreeNode node, boolean isVolumeBrowse) {
		// The middle flag is always false here; only the volume browse choice is passed on.
		super(node, false, isVolumeBrowse);
	}

	@Override
	protected void populateChildren(CommNetTreeNode parent) {
		// The agent node is filled first so that its rows, the backup sets, exist before each one
		// is wrapped.
		parent.populate();
		for (int i = 0; i < parent.getRowCount(); i++) {
			add(new TTFsBrowseBackupSetNode(parent.getLogicalChildAt(i)));
		}
		sortChildren();
		// Marked loaded, so the children are not built again.
		isVirgin = false;
	}
}

package telnerex.ida.unixfs;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Unix file system agent: one node per backup set (or its volumes only).
 */
public class UnixBrowseAppTypeNode extends AgentBrowseNode {

	public UnixBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// Each backup set is browsed as a Unix file system backup set.
		return new UnixFsBrowseBackupSetNode(child);
	}

	private boolean volumesOnly;

	/**
	 * volumesOnly is set after this(appNode) has already filled in the children, so building them
	 * cannot see it.
	 */
	public UnixBrowseAppTypeNode(CommNetTreeNode appNode, boolean volumesOnly) {
		this(appNode);
		this.volumesOnly = volumesOnly;
	}

	public boolean isVolumesOnly() {
		return volumesOnly;
	}
}

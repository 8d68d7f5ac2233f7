/*
 * Browse node for an NDS agent; the factory override below wraps each child tree node in an
 * FsBrowseBackupSetNode, and the constructor fills the children immediately.
 */
package telnerex.ida.NDS;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of an NDS agent: one node per backup set.
 */
public class NDSBrowseAppTypeNode extends AgentBrowseNode {

	public NDSBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

}

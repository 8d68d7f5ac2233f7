package telnerex.ida.SDM;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a serverless data mover agent: one node per backup set.
 */
public class ServerlessBrowseAppTypeNode extends AgentBrowseNode {

	public ServerlessBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// The children are made at construction, one FsBrowseBackupSetNode per backup set.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

}

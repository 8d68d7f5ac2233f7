package telnerex.ida.fsdm;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a data migrator agent: one node per archive set.
 */
public class HSMBrowseApplicationNode extends AgentBrowseNode {

	public HSMBrowseApplicationNode(CommNetTreeNode appNode) {
		super(appNode);
		// Filled after super returns, so each child goes through newChildBrowseNode and becomes an
		// HSMBrowseBackupSetNode.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new HSMBrowseBackupSetNode(child);
	}

}

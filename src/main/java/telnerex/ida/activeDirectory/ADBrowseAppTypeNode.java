package telnerex.ida.activeDirectory;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of an Active Directory agent: one node per backup set.
 */
public class ADBrowseAppTypeNode extends AgentBrowseNode {

	public ADBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// Filled at construction, one ADFsBrowseBackupSetNode per backup set.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new ADFsBrowseBackupSetNode(child);
	}

}

package telnerex.ida.netwareFS;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a NetWare file system agent: one node per backup set.
 */
public class NWBrowseAppTypeNode extends AgentBrowseNode {

	public NWBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// Children, one FsBrowseBackupSetNode per backup set, are built here in the constructor.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

}

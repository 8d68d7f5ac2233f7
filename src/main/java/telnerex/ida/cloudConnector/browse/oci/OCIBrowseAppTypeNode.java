package telnerex.ida.cloudConnector.browse.oci;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of the Oracle Cloud Infrastructure database agent: one node per instance.
 */
public class OCIBrowseAppTypeNode extends AgentBrowseNode {

	public OCIBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// Children are filled from the source node during construction.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// Each instance child is browsed as a file system backup set node.
		return new FsBrowseBackupSetNode(child);
	}
}

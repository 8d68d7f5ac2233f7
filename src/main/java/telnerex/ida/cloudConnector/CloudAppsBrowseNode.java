package telnerex.ida.cloudConnector;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of the cloud connector agent: one node per instance, browsing its content.
 */
public class CloudAppsBrowseNode extends AgentBrowseNode {

	public CloudAppsBrowseNode(CommNetTreeNode appNode) {
		super(appNode);
		// The children are built here, once, when the node is made.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}
}

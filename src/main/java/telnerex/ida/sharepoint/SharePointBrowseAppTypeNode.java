/*
 * Browse root of a SharePoint Portal agent. It wraps each backup set child of its source node in
 * an FsBrowseBackupSetNode.
 */
package telnerex.ida.sharepoint;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a SharePoint Portal agent: one node per backup set.
 */
public class SharePointBrowseAppTypeNode extends AgentBrowseNode {

	public SharePointBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// Populates at once, so the children exist as soon as the node is built.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

}

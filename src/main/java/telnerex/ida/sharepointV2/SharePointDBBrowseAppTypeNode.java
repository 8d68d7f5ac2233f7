package telnerex.ida.sharepointV2;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the SharePoint objects (web applications, content databases, site collections) of a SharePoint agent; recovery points and granular restores start from its selection.
 */
public class SharePointDBBrowseAppTypeNode extends AgentBrowseNode {

	public SharePointDBBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// Populating runs in the constructor, so the children exist as soon as the node is built.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// Every child becomes an object-type node, whatever kind it is.
		return new SharePointDBBrowseObjectTypeNode(child);
	}

}

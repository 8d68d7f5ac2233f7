/*
 * Builds the browse level under a SharePoint agent node, filling its children from the source node
 * as soon as it is constructed. Each child is wrapped as a file-system style backup set browse
 * node. It also holds a database version that is never null.
 */
package telnerex.ida.sharepointV2;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a SharePoint database agent: one node per backup set.
 */
public class SharePointV2BrowseAppTypeNode extends AgentBrowseNode {

	public SharePointV2BrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

	private IdNameItem sharePointDBVersion = new IdNameItem(0, "");

	public IdNameItem getSharePointDBVersion() {
		return sharePointDBVersion;
	}

	public void setSharePointDBVersion(IdNameItem version) {
		// A null version is replaced by a fresh default item with id 0 and an empty name.
		this.sharePointDBVersion = version == null ? new IdNameItem(0, "") : version;
	}
}

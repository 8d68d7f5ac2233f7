package telnerex.ida.xChange.pb;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the Exchange public folder or SharePoint document agent: one node per backup set.
 */
public class XPBBrowseAppTypeNode extends telnerex.ida.common.browse.AgentBrowseNode {

	private final boolean remoteBrowse;

	public XPBBrowseAppTypeNode(XPBApplicationNode appNode, boolean remoteBrowse) {
		super(appNode);
		this.remoteBrowse = remoteBrowse;
		populateFromSource();
	}

	public boolean isRemoteBrowse() {
		return remoteBrowse;
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return child instanceof BackupSetNode ? new XPBBrowseBackupSetNode(child) : null;
	}
}

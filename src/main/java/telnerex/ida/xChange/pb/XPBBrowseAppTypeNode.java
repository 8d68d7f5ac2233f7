package telnerex.ida.xChange.pb;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the Exchange public folder or SharePoint document agent: one node per backup set.
 */
public class XPBBrowseAppTypeNode extends telnerex.ida.common.browse.AgentBrowseNode {

	private final RemoteBrowse remoteBrowse;

	public XPBBrowseAppTypeNode(XPBApplicationNode appNode, RemoteBrowse remoteBrowse) {
		super(appNode);
		this.remoteBrowse = remoteBrowse;
		// Children are populated only after remoteBrowse is assigned, so anything
		// populateFromSource asks of getRemoteBrowse sees the given session.
		populateFromSource();
	}

	/** The remote browse session the node was made for, else the one of its browse root. */
	@Override
	protected RemoteBrowse getRemoteBrowse() {
		return remoteBrowse != null ? remoteBrowse : super.getRemoteBrowse();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// Only backup sets get a browse node; any other child yields null.
		return child instanceof BackupSetNode ? new XPBBrowseBackupSetNode(child) : null;
	}
}

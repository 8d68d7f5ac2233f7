/*
 * A browse node whose children wrap the source node's children as RecoveryPointAppBrowseNode and
 * are filled at construction. The four-argument form also records a remote browse, a
 * recovery-point archive flag and a backup set id, which are only stored and returned.
 */
package telnerex.ida.filerepl.appbrowse;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the replication agent: its recovery points (for a remote browse or an archive browse of a backup set).
 */
public class FLRBrowseAppTypeNode extends AgentBrowseNode {

	public FLRBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// This runs before the four-argument constructor assigns its fields, so during it those
		// fields still hold null, false and 0.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new RecoveryPointAppBrowseNode(child);
	}

	private RemoteBrowse remoteBrowse;
	private boolean rpArchiveBrowse;
	/**
	 * Stays 0 when the one-argument constructor is used.
	 */
	private int browseBackupSetId;

	public FLRBrowseAppTypeNode(CommNetTreeNode appNode, RemoteBrowse remoteBrowse, boolean rpArchiveBrowse, int backupSetId) {
		this(appNode);
		this.remoteBrowse = remoteBrowse;
		this.rpArchiveBrowse = rpArchiveBrowse;
		this.browseBackupSetId = backupSetId;
	}

	public RemoteBrowse getRemoteBrowse() {
		return remoteBrowse;
	}

	public boolean isRpArchiveBrowse() {
		return rpArchiveBrowse;
	}

	public int getBrowseBackupSetId() {
		return browseBackupSetId;
	}
}

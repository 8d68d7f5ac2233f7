/*
 * Represents a mined database as a browse root of its own. The constructor names it after the
 * database and records the media agent and recovery point choices. It attaches itself to the
 * database's tree root only when that root is a ClientRootNode2; otherwise it stays unattached.
 * App type, instance, backup set and source path all come from the database node, so restores
 * built from this root use the database's ids.
 */
package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.net.BrowseItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;

import javax.swing.tree.TreeNode;

/**
 * Root of the mailboxes mined from an Exchange database backup through a media agent; it sits under the browse root and restores what is picked below it.
 */
public class XdbMiningRootNode extends AbstractBrowseNode {

	private final CommNetBrowseTreeNode database;
	private final int mediaAgentId;
	private final boolean createRecoveryPoint;
	/**
	 * Stored as passed in; the live browse dialog supplies seconds since 1970, or 0 without a
	 * recovery point.
	 */
	private final int rpExpirationDate;

	public XdbMiningRootNode(IContext context, CommNetBrowseTreeNode database, int mediaAgentId, boolean createRecoveryPoint, int rpExpirationDate) {
		super(context, database.toString(), true);
		this.database = database;
		this.mediaAgentId = mediaAgentId;
		this.createRecoveryPoint = createRecoveryPoint;
		this.rpExpirationDate = rpExpirationDate;
		properties.addElement(database.toString());
		TreeNode root = database.getRoot();
		if (root instanceof ClientRootNode2) {
			((ClientRootNode2) root).add(this);
		}
	}

	public CommNetBrowseTreeNode getDatabase() {
		return database;
	}

	public int getMediaAgentId() {
		return mediaAgentId;
	}

	public boolean isCreateRecoveryPoint() {
		return createRecoveryPoint;
	}

	public int getRpExpirationDate() {
		return rpExpirationDate;
	}

	@Override
	public int getAppTypeId() {
		return database.getAppTypeId();
	}

	@Override
	public int getInstanceId() {
		return database.getInstanceId();
	}

	@Override
	public int getBackupSetId() {
		return database.getBackupSetId();
	}

	@Override
	public String getSourcePath() {
		return database.getSourcePath();
	}

	/** Restores the mailboxes and messages picked in the mined tree. */
	public void doMiningRestore() {
		telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument arg = getRestoreOptionsArgument();
		// When no restore argument can be built, no dialog is opened.
		if (arg != null) {
			RestoreOptionFactory.getRestoreOptionDialog(getContext(), arg).setVisible(true);
		}
	}

	@Override
	protected void handleItem(BrowseItem item) {
		// Adds items through the same static helper that the mining level nodes use.
		telnerex.ida.common.browse.AgentBrowseNode.addBrowseItem(this, item);
	}
}

/*
 * Agent node for SharePoint Portal whose backup sets are plain BackupSetNode objects.
 */
package telnerex.ida.sharepoint;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The SharePoint Portal agent of a client.
 */
public class SharePointApplicationNode extends ApplicationNode {

	public SharePointApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * Both factory overrides build a plain BackupSetNode; the second also passes the default app
	 * node on.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new BackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * Uses 39 as the app type id when the caller gives none.
	 */
	public SharePointApplicationNode(IContext context, String name) {
		this(context, name, 39);
	}
}

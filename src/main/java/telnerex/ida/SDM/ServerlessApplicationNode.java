package telnerex.ida.SDM;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * A serverless (proxy) data mover agent of a client: its backup sets hold serverless subclients.
 */
public class ServerlessApplicationNode extends ApplicationNode {

	public ServerlessApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		// Both forms make a plain BackupSetNode; the second passes defaultAppNode on.
		return new BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new BackupSetNode(context, name, id, defaultAppNode);
	}

}

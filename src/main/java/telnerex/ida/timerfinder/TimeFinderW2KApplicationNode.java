/*
 * Application tree node whose two backup-set factory overrides build plain BackupSetNode objects,
 * so its backup sets get no agent-specific subclass.
 */
package telnerex.ida.timerfinder;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The TimeFinder (EMC BCV) agent of a Windows client.
 */
public class TimeFinderW2KApplicationNode extends ApplicationNode {

	public TimeFinderW2KApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		// Passes defaultAppNode through unchanged; the three-argument form has none.
		return new BackupSetNode(context, name, id, defaultAppNode);
	}

}

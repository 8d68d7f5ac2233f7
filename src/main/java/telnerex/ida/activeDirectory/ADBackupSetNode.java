package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * An Active Directory backup set.
 */
public class ADBackupSetNode extends BackupSetNode {

	public ADBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public ADBackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// Each subclient of an AD backup set is an ADSubClientNode with the set's context.
		return new ADSubClientNode(getContext(), name, id);
	}

}

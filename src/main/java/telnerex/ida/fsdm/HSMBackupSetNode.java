package telnerex.ida.fsdm;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * A data migrator archive set (backup set): its subclients are migration subclients.
 */
public class HSMBackupSetNode extends BackupSetNode {

	public HSMBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public HSMBackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// Each subclient is an HSMSubClientNode that uses this set's context.
		return new HSMSubClientNode(getContext(), name, id);
	}

}

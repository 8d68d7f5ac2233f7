package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * A Lotus Notes database backup set.
 */
public class NotesDBBackupSetNode extends BackupSetNode {

	public NotesDBBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public NotesDBBackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// The subclient shares this backup set's context; every subclient of a Notes database
		// backup set is a NotesDBSubClientNode.
		return new NotesDBSubClientNode(getContext(), name, id);
	}

}

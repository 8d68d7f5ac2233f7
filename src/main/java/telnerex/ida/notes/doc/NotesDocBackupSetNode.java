package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * A Lotus Notes document backup set.
 */
public class NotesDocBackupSetNode extends BackupSetNode {

	public NotesDocBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public NotesDocBackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// The subclient shares this backup set's context.
		return new NotesDocSubClientNode(getContext(), name, id);
	}

}

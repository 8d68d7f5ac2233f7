package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A Lotus Notes database backup set.
 */
public class NotesDBBackupSetNode extends BackupSetNode {

	public NotesDBBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new NotesDBSubClientNode(getContext(), name, id);
	}

}

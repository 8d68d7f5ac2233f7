/*
 * Represents a Notes database agent node whose factory overloads create NotesDBBackupSetNode
 * children. Its constructors reach the shared Notes agent base, and one of them also records the
 * partition number.
 */
package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.NotesApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Lotus Notes Database agent of a client (one Notes partition): its backup sets hold the Notes database subclients.
 */
public class NotesDBApplicationNode extends NotesApplicationNode {

	public NotesDBApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * Takes its arguments in the reverse order of the first constructor; the partition number
	 * stays at its default of zero.
	 */
	public NotesDBApplicationNode(IContext context, int appTypeId, String name) {
		this(context, name, appTypeId);
	}

	public NotesDBApplicationNode(IContext context, int notesInstance, int appTypeId, String name) {
		super(context, notesInstance, appTypeId, name);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new NotesDBBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new NotesDBBackupSetNode(context, name, id, defaultAppNode);
	}
}

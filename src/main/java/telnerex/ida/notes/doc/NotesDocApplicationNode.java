/*
 * Represents a Notes document agent node whose two backup set factory overloads create
 * NotesDocBackupSetNode children. Its four-argument constructor also stores the Notes partition
 * number in the shared base.
 */
package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.NotesApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Lotus Notes Document agent of a client (one Notes partition): its backup sets hold the document subclients.
 */
public class NotesDocApplicationNode extends NotesApplicationNode {

	public NotesDocApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * Takes its arguments in the reverse order of the first constructor; the partition number is
	 * left at zero.
	 */
	public NotesDocApplicationNode(IContext context, int appTypeId, String name) {
		this(context, name, appTypeId);
	}

	public NotesDocApplicationNode(IContext context, int notesInstance, int appTypeId, String name) {
		super(context, notesInstance, appTypeId, name);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new NotesDocBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new NotesDocBackupSetNode(context, name, id, defaultAppNode);
	}
}

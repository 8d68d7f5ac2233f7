package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Lotus Notes Document agent of a client (one Notes partition): its backup sets hold the document subclients.
 */
public class NotesDocApplicationNode extends ApplicationNode {

	public NotesDocApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new NotesDocBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new NotesDocBackupSetNode(context, name, id);
	}

	private int notesInstance;

	public NotesDocApplicationNode(IContext context, int appTypeId, String name) {
		this(context, name, appTypeId);
	}

	public NotesDocApplicationNode(IContext context, int notesInstance, int appTypeId, String name) {
		this(context, name, appTypeId);
		this.notesInstance = notesInstance;
	}

	public int getInstanceId() {
		return notesInstance;
	}

	public void setInstanceId(int notesInstance) {
		this.notesInstance = notesInstance;
	}
}

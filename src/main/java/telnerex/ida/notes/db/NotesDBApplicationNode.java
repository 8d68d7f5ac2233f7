package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Lotus Notes Database agent of a client (one Notes partition): its backup sets hold the Notes database subclients.
 */
public class NotesDBApplicationNode extends ApplicationNode {

	public NotesDBApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new NotesDBBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new NotesDBBackupSetNode(context, name, id);
	}

	private int notesInstance;

	public NotesDBApplicationNode(IContext context, int appTypeId, String name) {
		this(context, name, appTypeId);
	}

	public NotesDBApplicationNode(IContext context, int notesInstance, int appTypeId, String name) {
		this(context, name, appTypeId);
		this.notesInstance = notesInstance;
	}

	/** The Notes partition (instance) of the agent. */
	public int getInstanceId() {
		return notesInstance;
	}

	public void setInstanceId(int notesInstance) {
		this.notesInstance = notesInstance;
	}
}

package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;

/**
 * The Exchange database agent of Windows 2000 and later clients (storage groups, DAGs).
 */
public class W2KXdbApplicationNode extends XdbApplicationNode {

	/** The agent of app type 15 (as the client's application list builds it). */
	public W2KXdbApplicationNode(IContext context, String name) {
		super(context, name, 15);
	}

	public W2KXdbApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/** Its default backup set holds the agent's subclients as Exchange database subclients (a browse of one starts at the agent). */
	@Override
	protected telnerex.treenode.BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		// This anonymous subclass makes the set's subclients W2KXdbSubClientNode instances instead
		// of the base kind.
		return new telnerex.treenode.BackupSetNode(context, name, id) {
			@Override
			protected telnerex.treenode.SubClientNode newSubClientNode(String path, int subclientId) {
				return new W2KXdbSubClientNode(getContext(), path, subclientId);
			}
		};
	}

	/**
	 * Both the is and the get form return this same field.
	 */
	private boolean copyBackup;

	public boolean isCopyBackup() {
		return copyBackup;
	}

	public boolean getCopyBackup() {
		return copyBackup;
	}

	public void setCopyBackup(boolean copyBackup) {
		this.copyBackup = copyBackup;
	}

	/**
	 * Empty, not null, until set; setDagName stores null as given.
	 */
	private String dagName = "";

	public String getDagName() {
		return dagName;
	}

	public void setDagName(String dagName) {
		this.dagName = dagName;
	}
}

/*
 * Tree node for a DB2 backup set that makes each of its subclient children a DB2SubClientNode and
 * carries the set's DB2 settings.
 */
package telnerex.ida.db2;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A DB2 database (backup set); its subclients are DB2 subclients.
 */
public class DB2BackupSetNode extends BackupSetNode {

	public DB2BackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new DB2SubClientNode(getContext(), name, id);
	}

	/**
	 * Starts as an empty DB2BackupSetData, so the getter stays non-null unless setBackupSetData is
	 * given null.
	 */
	private DB2BackupSetData backupSetData = new DB2BackupSetData();

	public DB2BackupSetData getBackupSetData() {
		return backupSetData;
	}

	public void setBackupSetData(DB2BackupSetData backupSetData) {
		this.backupSetData = backupSetData;
	}
}

package telnerex.ida.mySql;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A MySQL database in a browse, with the size of its backup.
 */
public class MySqlBrowseDatabaseNode extends BrowseDirNode {

	/**
	 * databaseSize is separate from the size passed to the superclass and stays 0 until set.
	 */
	public MySqlBrowseDatabaseNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

	private long databaseSize;

	public long getDatabaseSize() {
		return databaseSize;
	}

	public void setDatabaseSize(long databaseSize) {
		this.databaseSize = databaseSize;
	}
}

package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A database of the older SQL Server agent; the system databases (master, model, msdb) are
 * marked as such.
 */
public class SqlBackupSetNode extends BackupSetNode {

	public SqlBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public IdNameItem getAppType() {
		return getEntity().getAppTypeIdNameItem();
	}

	/**
	 * The match is case-insensitive and exact, so "MSDB" counts and "tempdb" does not.
	 */
	public boolean isSystemDatabase() {
		String n = toString().toLowerCase();
		return n.equals("master") || n.equals("model") || n.equals("msdb");
	}

	/**
	 * Subclients under a database are SqlSubClientNode.
	 */
	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new SqlSubClientNode(getContext(), name, id);
	}
}

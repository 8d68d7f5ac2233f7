package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A subclient of a SQL Server instance: a set of databases, or the archive of their tables.
 */
public class CVSqlSubclientNode extends SubClientNode {

	/** What kind of subclient it is. */
	public static class SqlSubclientObject {
		private boolean dbArchiveSubclient;

		public boolean isDBArchiveSubclient() {
			return dbArchiveSubclient;
		}

		public void setDBArchiveSubclient(boolean dbArchiveSubclient) {
			this.dbArchiveSubclient = dbArchiveSubclient;
		}
	}

	/**
	 * One object per node; every caller of getSubclientObject gets this same instance.
	 */
	private final SqlSubclientObject subclientObject = new SqlSubclientObject();

	public CVSqlSubclientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A subclient created to archive table rows is a database archive subclient. */
	public SqlSubclientObject getSubclientObject() {
		// The flag is refreshed from the node on each call, so a caller holding the object sees
		// the value of its last call.
		subclientObject.setDBArchiveSubclient(isDBArchiveSubClient());
		return subclientObject;
	}
}

package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A subclient of a database of the older SQL Server agent.
 */
public class SqlSubClientNode extends SubClientNode {

	/**
	 * The subclient kind SqlBackupSetNode creates under a database.
	 */
	public SqlSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}
}

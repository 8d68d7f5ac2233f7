package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;

/**
 * The SQL Server agent of Windows 2000 clients (types 16 and 70).
 */
public class W2KSqlApplicationNode extends SqlApplicationNode {

	/**
	 * Behaves exactly as SqlApplicationNode; only the class differs, so type checks can tell the
	 * two agents apart.
	 */
	public W2KSqlApplicationNode(IContext context, int appTypeId, String name) {
		super(context, appTypeId, name);
	}
}

package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.BackupSetNode;

/**
 * A SQL Server instance of the older agent.
 */
public class SqlInstanceNode extends BackupSetNode {

	/**
	 * Arguments come as (id, name) and are swapped for the super constructor; the instance is a
	 * BackupSetNode, so it sits at backup set level in the tree.
	 */
	public SqlInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	public IdNameItem getAppType() {
		return getEntity().getAppTypeIdNameItem();
	}

	/** The client of the instance. */
	public IdNameItem getClient() {
		return getEntity().getClientIdNameItem();
	}

	/** The agent (app type) of the instance. */
	public int getApplicationId() {
		// The same value as getAppTypeId.
		return getAppTypeId();
	}
}

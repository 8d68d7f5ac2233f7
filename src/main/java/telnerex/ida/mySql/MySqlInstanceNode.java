/*
 * MySQL instance node; its subclient children are created as MySqlSubClientNode through
 * newSubClientNode.
 */
package telnerex.ida.mySql;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A MySQL server (instance); its subclients hold databases.
 */
public class MySqlInstanceNode extends BackupSetNode {

	public MySqlInstanceNode(IContext context, int id, String name) {
		// The base constructor takes the name before the id, the reverse of this one.
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new MySqlSubClientNode(getContext(), name, id);
	}

}

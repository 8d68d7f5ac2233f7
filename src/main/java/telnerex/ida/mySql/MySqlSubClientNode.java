package telnerex.ida.mySql;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.services.DbSubClientNode;

/**
 * A MySQL subclient; its backups can be snap or block level (then a browse cannot select part of a database).
 */
public class MySqlSubClientNode extends DbSubClientNode {

	/**
	 * Adds nothing to DbSubClientNode; name and id pass straight through.
	 */
	public MySqlSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}
}

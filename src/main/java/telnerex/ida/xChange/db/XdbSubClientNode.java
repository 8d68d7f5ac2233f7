package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A subclient of the Exchange database agent (storage groups or databases).
 */
public class XdbSubClientNode extends SubClientNode {

	public XdbSubClientNode(IContext context, String name, int id) {
		// Adds nothing to SubClientNode but its own type.
		super(context, name, id);
	}

}

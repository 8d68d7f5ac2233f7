package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;

/**
 * A subclient of the Exchange database agent of Windows 2000 and later clients.
 */
public class W2KXdbSubClientNode extends XdbSubClientNode {

	/**
	 * Passes name and id to XdbSubClientNode unchanged; the type marks the agent.
	 */
	public W2KXdbSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}
}

package telnerex.ida.fasttrax;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.db.W2KXdbApplicationNode;

/**
 * The FastTrax Exchange 2000 / 2003 database agent of a client.
 */
public class FastraxW2KXdbApplicationNode extends W2KXdbApplicationNode {

	/**
	 * Takes appTypeId before name; the superclass takes name first.
	 */
	public FastraxW2KXdbApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}
}

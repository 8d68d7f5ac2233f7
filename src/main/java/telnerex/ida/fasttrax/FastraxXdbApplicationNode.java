package telnerex.ida.fasttrax;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.db.XdbApplicationNode;

/**
 * The FastTrax Exchange database agent of a client (Exchange database backups from snapshots).
 */
public class FastraxXdbApplicationNode extends XdbApplicationNode {

	/**
	 * Takes appTypeId before name; the superclass takes name first.
	 */
	public FastraxXdbApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}
}

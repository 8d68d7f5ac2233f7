/*
 * Subclient node whose three accessors each return an IdNameItem read from the entity supplied by
 * SubClientNode: the agent type, the client and the backup set.
 */
package telnerex.ida.xChange.mailbox;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.SubClientNode;

/**
 * A subclient of the Exchange mailbox agent (a set of mailboxes).
 */
public class XmbSubClientNode extends SubClientNode {

	public XmbSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public IdNameItem getAppType() {
		return getEntity().getAppTypeIdNameItem();
	}

	public IdNameItem getClient() {
		return getEntity().getClientIdNameItem();
	}

	public IdNameItem getBackupSet() {
		return getEntity().getBackupSetIdNameItem();
	}
}

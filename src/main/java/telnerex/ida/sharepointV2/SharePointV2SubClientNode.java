/*
 * A subclient tree node for the SharePoint agent that gives its client and its agent (app type) as
 * id-name items read from the node's entity.
 */
package telnerex.ida.sharepointV2;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.SubClientNode;

/**
 * A SharePoint database subclient (its content is SharePoint objects).
 */
public class SharePointV2SubClientNode extends SubClientNode {

	public SharePointV2SubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public IdNameItem getClient() {
		return getEntity().getClientIdNameItem();
	}

	public IdNameItem getAppType() {
		return getEntity().getAppTypeIdNameItem();
	}
}

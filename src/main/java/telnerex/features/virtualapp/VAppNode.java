/*
 * Builds the Virtual Apps tree node, whose two columns are name and description. loadFromServer
 * asks the server for the virtual apps and adds one leaf child per app, keyed by its id, with
 * those two values as properties in column order.
 */
package telnerex.features.virtualapp;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.ServerRequest;
import telnerex.msgs.App.GetVirtualAppsReq;
import telnerex.msgs.App.GetVirtualAppsResp;
import telnerex.msgs.App.VirtualApp;
import telnerex.treenode.CommNetTreeNode;

/**
 * The virtual apps of the CommCell, under the CommCell root, one child each.
 */
public class VAppNode extends CommNetTreeNode {

	public VAppNode(IContext context) {
		super(context, VirtualappStringBank.Virtual_Apps.getI18n(), true);
		columnNames.addElement(StringBank.NAME.getI18n());
		columnNames.addElement(StringBank.DESCRIPTION_1.getI18n());
	}

	public static VAppNode getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(VAppNode.class);
	}

	public void loadFromServer() {
		Object reply = ServerRequest.send(getContext(), new GetVirtualAppsReq());
		// Any other reply adds no children; the lock is released either way.
		if (reply instanceof GetVirtualAppsResp) {
			for (VirtualApp app : ((GetVirtualAppsResp) reply).getVirtualApps()) {
				CommNetTreeNode child = new CommNetTreeNode(getContext(), app.getVAppId(), app.getVAppName(), false);
				child.getProperties().add(app.getVAppName());
				child.getProperties().add(app.getDescription());
				add(child);
			}
		}
		releaseLock();
	}
}

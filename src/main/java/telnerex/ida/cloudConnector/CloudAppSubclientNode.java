/*
 * Subclient tree node for a cloud application instance that can report the instance's cloud type.
 */
package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.treenode.SubClientNode;

/**
 * A subclient of a cloud application instance.
 */
public class CloudAppSubclientNode extends SubClientNode {

	public CloudAppSubclientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public CloudAppsInstanceType getCloudAppsInstanceType() {
		// Looked up on every call from the entity's client id and instance id; nothing is cached
		// here.
		return CloudAppClientUtils.getCloudInstanceType(getContext(), getEntity().getClientId(), getEntity().getInstanceId());
	}
}

package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.treenode.BackupSetNode;

/**
 * An instance of the cloud connector agent shown as the one backup set it holds; what kind of
 * cloud application it is comes from the server.
 */
public class CCDummyInstanceNode extends BackupSetNode {

	public CCDummyInstanceNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/**
	 * The node's id is the instance id; the result comes from the cache of CloudAppClientUtils.
	 */
	public CloudAppsInstanceType getCloudInstanceType() {
		return CloudAppClientUtils.getCloudInstanceType(getContext(), getEntity().getClientId(), getId());
	}
}

package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;
import telnerex.treenode.BackupSetNode;

/**
 * A backup set of a cloud application instance, with the instance it belongs to.
 */
public class CloudAppBackupsetNode extends BackupSetNode {

	private InstanceInformation instanceInfo;

	public CloudAppBackupsetNode(IContext context, String name, int id, InstanceInformation instanceInfo) {
		super(context, name, id);
		this.instanceInfo = instanceInfo;
	}

	/** The instance's properties, read from the server when they were not handed in. */
	public synchronized InstanceInformation getInstanceInfo() {
		if (instanceInfo == null) {
			for (InstanceInformation info : CloudAppClientUtils.getInstances(getContext(), getEntity().getClientId(),
					getEntity().getApplicationId(), getEntity().getInstanceId())) {
				instanceInfo = info;
				break;
			}
			if (instanceInfo == null) {
				instanceInfo = new InstanceInformation();
			}
		}
		return instanceInfo;
	}
}

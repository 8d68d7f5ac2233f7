package telnerex.ida.distributed;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.InstanceInformation;
import telnerex.treenode.BackupSetNode;

import java.util.List;

/**
 * A distributed apps instance (a cluster): its properties (InstanceInformation) are read from the server; its backup sets hold the cluster subclients.
 */
public class DistributedInstanceNode extends BackupSetInstanceNode {

	/**
	 * The arguments go to the superclass with name before id.
	 */
	public DistributedInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(String name, int id) {
		return new BackupSetNode(getContext(), name, id);
	}

	private InstanceInformation instanceInformation;

	/** The properties of the instance; read the first time. */
	public synchronized InstanceInformation getInstanceInformation() {
		// Loaded once. An empty server answer still leaves a non-null object, so the server is not
		// asked again until refresh.
		if (instanceInformation == null) {
			refresh();
		}
		return instanceInformation;
	}

	/** Reads the properties of the instance again. */
	public synchronized void refresh() {
		// When the server returns several entries, only the first is used.
		List<InstanceInformation> l = CloudAppClientUtils.getInstances(getContext(), getClientId(), getAppTypeId(), getId());
		instanceInformation = l.isEmpty() ? new InstanceInformation() : l.get(0);
	}

	/** The kind of cluster of the instance. */
	public DistributedClusterType getInstanceVendor() {
		InstanceInformation info = getInstanceInformation();
		// Missing cluster data or a missing type gives UNKNOWN rather than null.
		if (info.getDistributedClusterInstance() == null || info.getDistributedClusterInstance().getClusterType() == null) {
			return DistributedClusterType.UNKNOWN;
		}
		return info.getDistributedClusterInstance().getClusterType();
	}

	@Override
	public String toString() {
		Object o = getUserObject();
		// A node without a user object shows as "".
		return o == null ? "" : o.toString();
	}
}

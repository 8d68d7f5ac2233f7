/*
 * Keeps the cluster type of a client's distributed apps agent and uses it to pick the node class
 * for each of its instances: HADOOP gives a HadoopInstanceNode, and any other type, UNKNOWN
 * included, gives a DistributedInstanceNode.
 */
package telnerex.ida.distributed;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.treenode.CommNetTreeNode;

/**
 * The distributed apps agent (64) of a client: its instance is a cluster of one type (Hadoop, Cassandra, MongoDB...).
 */
public class DistibutedApplicationNode extends InstanceAgentNode {

	public DistibutedApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * Starts as UNKNOWN, so a node built with the three-argument constructor gives every instance
	 * a plain DistributedInstanceNode.
	 */
	private DistributedClusterType type = DistributedClusterType.UNKNOWN;

	public DistibutedApplicationNode(IContext context, String name, int appTypeId, DistributedClusterType type) {
		this(context, name, appTypeId);
		// A null type becomes UNKNOWN, so getType never returns null.
		this.type = type == null ? DistributedClusterType.UNKNOWN : type;
	}

	public DistributedClusterType getType() {
		return type;
	}

	@Override
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		if (type == DistributedClusterType.HADOOP) {
			return new HadoopInstanceNode(getContext(), id, name);
		}
		return new DistributedInstanceNode(getContext(), id, name);
	}
}

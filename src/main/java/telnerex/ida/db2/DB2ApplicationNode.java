package telnerex.ida.db2;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The DB2 agent of a client: its children are DB2 instances.
 */
public class DB2ApplicationNode extends InstanceAgentNode {

	public DB2ApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * Each instance child of this agent is created as a DB2InstanceNode.
	 */
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new DB2InstanceNode(getContext(), id, name);
	}

}

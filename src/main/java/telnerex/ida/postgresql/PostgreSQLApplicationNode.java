/*
 * Agent node of PostgreSQL in the client tree; newInstanceNode makes each child a
 * PostgreSQLInstanceNode.
 */
package telnerex.ida.postgresql;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The PostgreSQL agent of a client: its children are PostgreSQL servers (instances).
 */
public class PostgreSQLApplicationNode extends InstanceAgentNode {

	public PostgreSQLApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new PostgreSQLInstanceNode(getContext(), id, name);
	}

	/**
	 * Null when the node is built through the first constructor.
	 */
	private PostgreSQLApplicationData data;

	public PostgreSQLApplicationNode(IContext context, PostgreSQLApplicationData data) {
		// When the data carries no application id, the agent type falls back to 125. The activity
		// status is taken from the data.
		super(context, data.getName(), data.getAppId() == null ? 125 : data.getAppId().getApplicationId());
		this.data = data;
		setCurrentActivityStatus(data.getActivityControl());
	}

	public PostgreSQLApplicationData getApplicationData() {
		return data;
	}
}

/*
 * MySQL agent node of a client: it makes a MySqlInstanceNode for each instance, and when built
 * from MySqlApplicationData it keeps that data and takes its activity status.
 */
package telnerex.ida.mySql;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The MySQL agent of a client: its children are MySQL servers (instances).
 */
public class MySqlApplicationNode extends InstanceAgentNode {

	public MySqlApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new MySqlInstanceNode(getContext(), id, name);
	}

	private MySqlApplicationData data;

	public MySqlApplicationNode(IContext context, MySqlApplicationData data) {
		// With no application id in the data, the type id falls back to 104.
		super(context, data.getName(), data.getAppId() == null ? 104 : data.getAppId().getApplicationId());
		this.data = data;
		setCurrentActivityStatus(data.getActivityControl());
	}

	public MySqlApplicationData getApplicationData() {
		return data;
	}
}

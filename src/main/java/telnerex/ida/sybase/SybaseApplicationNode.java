/*
 * Agent node whose instance children come from newInstanceNode. It picks the IQ instance type when
 * this node's id is 126 and the plain instance type otherwise.
 */
package telnerex.ida.sybase;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Sybase agent (5) or Sybase IQ agent (126) of a client: its children are the Sybase servers (instances).
 */
public class SybaseApplicationNode extends InstanceAgentNode {

	/**
	 * This constructor leaves data null, so getApplicationData returns null for nodes built this
	 * way.
	 */
	public SybaseApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	private SybaseApplicationData data;

	public SybaseApplicationNode(IContext context, SybaseApplicationData data) {
		// When the data has no app id, 5 is used as the app type id.
		super(context, data.getName(), data.getAppId() == null ? 5 : data.getAppId().getApplicationId());
		this.data = data;
		setCurrentActivityStatus(data.getActivityControl());
	}

	public SybaseApplicationData getApplicationData() {
		return data;
	}

	@Override
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		if (getId() == 126) {
			return new SybaseIQInstanceNode(getContext(), id, name);
		}
		return new SybaseInstanceNode(getContext(), id, name);
	}
}

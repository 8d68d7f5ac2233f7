package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The cloud connector agent (type 134) of a cloud application pseudo client; each instance is a
 * cloud application or store.
 */
public class CCApplicationNode extends InstanceAgentNode {

	public CCApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * The id is the instance id, which CCDummyInstanceNode uses to look up its kind.
	 */
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new CCDummyInstanceNode(getContext(), name, id);
	}
}

package telnerex.ida.recdir;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * A storage volume unit (SVU) of a recovery director client.
 */
public class VolumeUnitNode extends CommNetTreeNode {

	/**
	 * NodeLocatorUtility finds these by id in a client's subtree.
	 */
	public VolumeUnitNode(IContext context, int id, String name) {
		super(context, id, name, true);
	}
}

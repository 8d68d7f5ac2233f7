package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

/**
 * The default instance of an agent that has one instance only; security associations are set at
 * its instance level.
 */
public class DefaultInstanceNode extends InstanceNode {

	/**
	 * Built exactly like an InstanceNode; only the class differs.
	 */
	public DefaultInstanceNode(IContext context, int id, String name) {
		super(context, id, name);
	}
}

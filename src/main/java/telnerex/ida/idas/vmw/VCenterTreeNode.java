package telnerex.ida.idas.vmw;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * The vCenter (or hypervisor host) of a virtualization instance, shown under the instance.
 */
public class VCenterTreeNode extends CommNetTreeNode {

	/**
	 * The name is also appended to the node's properties.
	 */
	public VCenterTreeNode(IContext context, int instanceId, String name) {
		super(context, instanceId, name, false);
		properties.addElement(name);
	}
}

package telnerex.ida.idas.vmw;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;

/**
 * The Virtual Server agent (type 106) of a virtualization client; its children are the hypervisor instances.
 */
public class VSApplicationNode extends ApplicationNode {

	/**
	 * The name and app type id go to ApplicationNode unchanged. Nothing here checks the id.
	 */
	public VSApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

}

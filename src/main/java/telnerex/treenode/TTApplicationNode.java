package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

/**
 * The agent node of a file system like agent listed with the backup sets of its default
 * instance; the browse tree (ClientRootNode2) tells it apart from the other agent nodes by class.
 */
public class TTApplicationNode extends ApplicationNode {

	public TTApplicationNode(IContext context, String name, int appTypeId) {
		// Adds nothing to ApplicationNode; only its class sets it apart.
		super(context, name, appTypeId);
	}
}

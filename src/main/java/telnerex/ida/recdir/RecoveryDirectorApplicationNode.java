package telnerex.ida.recdir;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;

/**
 * The recovery director (QR/snapshot replication) agent of a client.
 */
public class RecoveryDirectorApplicationNode extends ApplicationNode {

	public RecoveryDirectorApplicationNode(IContext context, String name, int appTypeId) {
		// Nothing is overridden, so children are built by the ApplicationNode defaults.
		super(context, name, appTypeId);
	}

}

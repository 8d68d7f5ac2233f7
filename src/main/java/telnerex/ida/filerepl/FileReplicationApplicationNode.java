package telnerex.ida.filerepl;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;

/**
 * The replication (CDR) agent (84) of a client: its children are replication sets.
 */
public class FileReplicationApplicationNode extends ApplicationNode {

	/**
	 * Same as ApplicationNode: name comes before the app type id.
	 */
	public FileReplicationApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

}

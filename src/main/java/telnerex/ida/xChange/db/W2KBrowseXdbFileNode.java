package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseFileNode;

/**
 * A database file in a browse of the Exchange database agent.
 */
public class W2KBrowseXdbFileNode extends BrowseFileNode {

	/**
	 * Only hands its values to BrowseFileNode; the class marks the kind of node.
	 */
	public W2KBrowseXdbFileNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

}

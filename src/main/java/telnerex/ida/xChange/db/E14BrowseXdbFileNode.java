package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseFileNode;

/**
 * A database file in a browse of the Exchange 2010 (and later) database agent.
 */
public class E14BrowseXdbFileNode extends BrowseFileNode {

	/**
	 * Only hands its values to BrowseFileNode; the class marks the kind of node.
	 */
	public E14BrowseXdbFileNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

}

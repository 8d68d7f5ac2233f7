package telnerex.ida.NDS;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseFileNode;

/**
 * An NDS object (a leaf) in a browse.
 */
public class NDSFileNode extends BrowseFileNode {

	public NDSFileNode(IContext context, String name, long size, String type, int modified) {
		// Name, size, type and modified time go to the base unchanged.
		super(context, name, size, type, modified, 0);
	}
}

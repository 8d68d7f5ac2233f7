package telnerex.ida.notes;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A Lotus Notes container in a browse (directory, database): the selection of its children is passed up as it is.
 */
public class BaseNotesDBBrowseNode extends BrowseDirNode {

	public BaseNotesDBBrowseNode(IContext context, String name) {
		// Only the name is given; the other BrowseDirNode values are fixed zeros and "".
		super(context, name, 0L, "", 0, 0);
	}
}

package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseFileNode;

/**
 * A datafile of a tablespace in an Oracle browse.
 */
public class OBrowseDataFileNode extends BrowseFileNode {

	/**
	 * Named by the datafile; all its behaviour is that of BrowseFileNode.
	 */
	public OBrowseDataFileNode(IContext context, String name) {
		super(context, name);
	}
}

package telnerex.ida.oracle.tablebrowse;

import telnerex.cte.component.dock.IContext;
import telnerex.net.BrowseItem;

/**
 * An archived table shown under the archive view of an Oracle instance.
 */
public class DBArchiveTabelBrowseNode extends telnerex.treenode.DBArchiveTabelBrowseNode {

	public DBArchiveTabelBrowseNode(IContext context, BrowseItem bItem, boolean virgin) {
		// Passes its arguments unchanged to the shared archive table node.
		super(context, bItem, virgin);
	}
}

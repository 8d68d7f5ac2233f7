/*
 * Browse file node for Unix that adds nothing to BrowseFileNode; its constructor hands every
 * argument straight to it.
 */
package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseFileNode;

/**
 * A Unix file in a browse.
 */
public class UnixBrowseFileNode extends BrowseFileNode {

	public UnixBrowseFileNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

}

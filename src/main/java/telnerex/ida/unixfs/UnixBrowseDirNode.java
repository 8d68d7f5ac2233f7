/*
 * Browse directory node for Unix that adds nothing to BrowseDirNode; its constructor hands every
 * argument straight to it.
 */
package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A Unix directory in a browse.
 */
public class UnixBrowseDirNode extends BrowseDirNode {

	public UnixBrowseDirNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

}

package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A Unix symbolic link in a browse.
 */
public class UnixBrowseSymNode extends BrowseDirNode {

	/**
	 * A link is built on the directory node, not the file node.
	 */
	public UnixBrowseSymNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

	/** The type shown for a symbolic link. */
	public static final String SYMLINK = "Symbolic Link";
}

package telnerex.ida.unixfs;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a Unix file system backup set.
 */
public class UnixFsBrowseBackupSetNode extends FsBrowseBackupSetNode {

	/**
	 * Adds nothing; the type alone marks a Unix backup set browse.
	 */
	public UnixFsBrowseBackupSetNode(CommNetTreeNode node) {
		super(node);
	}

}

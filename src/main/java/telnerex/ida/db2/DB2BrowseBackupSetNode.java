package telnerex.ida.db2;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a DB2 database (backup set); its content is browsed like a file system backup set.
 */
public class DB2BrowseBackupSetNode extends FsBrowseBackupSetNode {

	/**
	 * No DB2 behavior of its own; every browse step is the file system one.
	 */
	public DB2BrowseBackupSetNode(CommNetTreeNode node) {
		super(node);
	}

}

package telnerex.ida.activeDirectory;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of an Active Directory backup set: the directory tree of its backups.
 */
public class ADFsBrowseBackupSetNode extends FsBrowseBackupSetNode {

	/**
	 * Adds nothing to the file system browse; only the type marks the set as Active Directory.
	 */
	public ADFsBrowseBackupSetNode(CommNetTreeNode node) {
		super(node);
	}

}

package telnerex.schedule.restore.vm;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * A virtual server backup set in a live sync browse: browsed like a file system backup set.
 */
public class VSLiveSyncBrowseBackupSetNode extends FsBrowseBackupSetNode {

	private static final long serialVersionUID = 1L;

	public VSLiveSyncBrowseBackupSetNode(CommNetTreeNode backupSetNode) {
		// Adds nothing: a virtual server backup set browses exactly like a file system one.
		super(backupSetNode);
	}

}

package telnerex.ida.fsdm;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a data migrator archive set.
 */
public class HSMBrowseBackupSetNode extends FsBrowseBackupSetNode {

	public HSMBrowseBackupSetNode(CommNetTreeNode node) {
		// All browse behaviour comes from FsBrowseBackupSetNode.
		super(node);
	}

}

package telnerex.ida.common.subclient.referencecopy;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse node of a reference copy of an Exchange mailbox archiver subclient; the mailbox
 * and folder nodes below it read their ids from it.
 */
public class ReferenceCopyBrowseXmbArchiverSubClientNode extends FsBrowseBackupSetNode {

	public ReferenceCopyBrowseXmbArchiverSubClientNode(CommNetTreeNode subclient) {
		super(subclient);
	}

	@Override
	public int getSubclientId() {
		// Answers with the subclient id of this node's own entity.
		return getEntity().getSubclientId();
	}
}

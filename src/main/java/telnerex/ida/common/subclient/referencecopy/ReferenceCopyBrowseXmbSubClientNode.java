package telnerex.ida.common.subclient.referencecopy;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse node of a reference copy of an Exchange mailbox subclient; the mailbox
 * and folder nodes below it read their ids from it.
 */
public class ReferenceCopyBrowseXmbSubClientNode extends FsBrowseBackupSetNode {

	public ReferenceCopyBrowseXmbSubClientNode(CommNetTreeNode subclient) {
		super(subclient);
	}

	@Override
	public int getSubclientId() {
		// Answers with the subclient id of this node's own entity.
		return getEntity().getSubclientId();
	}
}

/*
 * Sets up a SHARE_COMMCELL admin task action on a tree node. The monitor flag only picks whether
 * its label reads as monitoring or as sharing.
 */
package telnerex.schedule.admin.ccm;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminStringBank;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Shares the CommCell's data with another CommCell, or monitors another CommCell.
 */
public class ShareCommCellAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public ShareCommCellAction(CommNetTreeNode node, boolean monitor) {
		// Both modes use the same operation type; only the localised label differs.
		super(null, node, TaskOperationType.SHARE_COMMCELL, (monitor ? AdminStringBank.Monitor_CommCell.getI18n() : AdminStringBank.Share_CommCell.getI18n()));
	}

}

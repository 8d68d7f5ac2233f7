package telnerex.schedule.admin;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Erases the backed up data of a backup set or subclient.
 */
public class EraseDataAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public EraseDataAction(CommNetTreeNode node) {
		// The context and entity come from the node, which must not be null.
		super(null, node, TaskOperationType.ERASE_DATA, AdminStringBank.Erase_Data.getI18n());
	}

}

package telnerex.schedule.admin;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Erases chosen backed up data of an agent or backup set.
 */
public class EraseDataByBrowseAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public EraseDataByBrowseAction(CommNetTreeNode node) {
		super(null, node, TaskOperationType.ERASE_DATA, AdminStringBank.Erase_Data_By_Browsing.getI18n());
	}

}

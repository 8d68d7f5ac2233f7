package telnerex.schedule.admin.ccm;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminStringBank;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * CommCell migration: imports (merges) data exported from a folder or read from another CommCell.
 */
public class CCMMergeAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public CCMMergeAction(CommNetTreeNode node, boolean fromCommCell) {
		// fromCommCell picks only the name; the operation is CCM_IMPORT either way.
		super(null, node, TaskOperationType.CCM_IMPORT, (fromCommCell ? AdminStringBank.CCM_Import_From_CommCell.getI18n() : AdminStringBank.CCM_Import_From_Folder.getI18n()));
	}

}

/*
 * Creates a CCM_EXPORT admin task for the node; the context comes from the node, and the task's
 * entity is a copy of the node's entity.
 */
package telnerex.schedule.admin.ccm;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminStringBank;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * CommCell migration: exports (captures) the CommCell's data to a folder.
 */
public class CCMCaptureAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public CCMCaptureAction(CommNetTreeNode node) {
		super(null, node, TaskOperationType.CCM_EXPORT, AdminStringBank.CCM_Export.getI18n());
	}

}

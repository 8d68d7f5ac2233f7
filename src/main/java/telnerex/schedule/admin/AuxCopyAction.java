package telnerex.schedule.admin;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Copies backed up data to the secondary copies of the storage policies.
 */
public class AuxCopyAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public AuxCopyAction(CommNetTreeNode node) {
		// A tree node action passes no context, so the node's context is used.
		super(null, node, TaskOperationType.AUX_COPY, AdminStringBank.Auxiliary_Copy.getI18n());
	}

}

package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Software maintenance of a computer, group or the whole CommCell: the operation (install or remove updates, upgrade, reinstall, uninstall...) names the job.
 */
public class InstallUpdateAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public InstallUpdateAction(IContext context, String operation) {
		super(context, null, TaskOperationType.INSTALL_UPDATES, operation);
	}

	public InstallUpdateAction(CommNetTreeNode node, String operation) {
		super(null, node, TaskOperationType.INSTALL_UPDATES, operation);
	}

}

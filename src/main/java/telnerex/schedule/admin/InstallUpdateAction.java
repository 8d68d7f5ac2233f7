package telnerex.schedule.admin;

import telnerex.components.PatchInstallJobOptionsPanel;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.oldschedule.InstallPatchesTaskItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.CommNetTreeNode;

/**
 * Software maintenance of a computer, group or the whole CommCell: the operation (install or remove updates, upgrade, reinstall, uninstall...) names the job.
 */
public class InstallUpdateAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	/** The task's operation of each Add Remove Software item (an update install for the others). */
	private static final java.util.Map<String, TaskOperationType> OPERATIONS = java.util.Map.of(SoftwareInstallation.REMOVE_UPDATE,
			TaskOperationType.REMOVE_UPDATES, SoftwareInstallation.UNINSTALL_SOFTWARE, TaskOperationType.UNINSTALL_SOFTWARE,
			SoftwareInstallation.REINSTALL_SOFTWARE, TaskOperationType.REINSTALL_SOFTWARE, SoftwareInstallation.UPGRADE_SOFTWARE,
			TaskOperationType.UPGRADE_SOFTWARE);

	public InstallUpdateAction(IContext context, String operation) {
		super(context, null, OPERATIONS.getOrDefault(operation, TaskOperationType.INSTALL_UPDATES), operation);
	}

	public InstallUpdateAction(CommNetTreeNode node, String operation) {
		super(null, node, OPERATIONS.getOrDefault(operation, TaskOperationType.INSTALL_UPDATES), operation);
	}

	/** Under the old scheduler an update install is an InstallPatchesTaskItem, scheduled in its schedule dialog. */
	@Override
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// The old path is taken only under the old scheduler and only for the INSTALL_UPDATE item,
		// matched on the action's name. Everything else goes through the task dialog.
		if (!UserPreferences.instance().isOldScheduler() || !SoftwareInstallation.INSTALL_UPDATE.equals(getValue(NAME))) {
			super.actionPerformed(e);
			return;
		}
		InstallPatchesTaskItem task = new InstallPatchesTaskItem();
		task.setOperation(PatchInstallJobOptionsPanel.INSTALL_OPERATION);
		// No node means CommCell level with no client IDs; a node adds its own client.
		task.setInvokeLevel(node == null ? InstallPatchesTaskItem.COMMCELL_LEVEL : InstallPatchesTaskItem.CLIENT_LEVEL);
		if (node != null)
			task.addClientId(node.getEntity().getClientId());
		new ScheduleDetailDialog(task).setVisible(true);
	}

}

/*
 * Starts a DR backup admin task for the given context with no node, so the task carries no entity.
 */
package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;

/**
 * Backs up the CommServe database for disaster recovery.
 */
public class DumpDRAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public DumpDRAction(IContext context) {
		super(context, null, TaskOperationType.DR_BACKUP, AdminStringBank.DR_Backup.getI18n());
	}

}

package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;

/**
 * Ages the data of the CommCell whose retention has passed.
 */
public class DataAgingAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public DataAgingAction(IContext context) {
		// No node: the task has no entity and runs for the given context's CommCell.
		super(context, null, TaskOperationType.DATA_AGING, AdminStringBank.Data_Aging.getI18n());
	}

}

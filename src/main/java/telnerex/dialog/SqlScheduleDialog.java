package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.TaskItem;

/**
 * The schedule of a database restore (Oracle, Informix...): the schedule dialog of the task,
 * with the help of the database agent.
 */
public class SqlScheduleDialog extends ScheduleDetailDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept so callers can tell which database agent the schedule belongs to.
	 */
	private final int appTypeId;

	public SqlScheduleDialog(TaskItem task, int appTypeId) {
		super(task);
		this.appTypeId = appTypeId;
		// Help comes from the help module of the agent named by appTypeId.
		createHelpBroker(Utilities.getHelpModuleExtension(appTypeId));
	}

	public int getAppTypeId() {
		return appTypeId;
	}
}

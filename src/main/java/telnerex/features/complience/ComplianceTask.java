package telnerex.features.complience;

import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.CommCellRuntimeContext;

/**
 * The scheduled task of a compliance (content director) policy: its id and its schedule, saved
 * as a schedule of the CommCell.
 */
public class ComplianceTask extends TaskItem {
	private int complianceId;
	private ScheduleViewItem schedule;

	public ComplianceTask(int taskType) {
		super(taskType);
	}

	public int getComplianceId() {
		return complianceId;
	}

	public void setComplianceId(int complianceId) {
		this.complianceId = complianceId;
	}

	public ScheduleViewItem getSchedule() {
		return schedule;
	}

	public void setSchedule(ScheduleViewItem schedule) {
		this.schedule = schedule;
	}

	/** Saves the task's schedule; false when there is none yet. */
	public boolean submit() {
		// Without a schedule nothing is sent and false is returned.
		if (schedule == null)
			return false;
		// True means the schedule was handed to the GUI server.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setSchedule(schedule, null);
		return true;
	}
}

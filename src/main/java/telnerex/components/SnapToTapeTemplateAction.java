package telnerex.components;

import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;

/**
 * A snap-to-tape action of a backup template: its task and its schedule.
 */
public class SnapToTapeTemplateAction {

	/**
	 * Public fields; the no-argument constructor leaves both null.
	 */
	public SnapToTapeTaskItem taskItem;

	public ScheduleViewItem scheduleItem;

	public SnapToTapeTemplateAction() {
	}

	public SnapToTapeTemplateAction(SnapToTapeTaskItem taskItem, ScheduleViewItem scheduleItem) {
		this.taskItem = taskItem;
		this.scheduleItem = scheduleItem;
	}
}

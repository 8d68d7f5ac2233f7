package telnerex.wizard;

import telnerex.oldschedule.ScheduleViewItem;

import java.util.Vector;

/**
 * One row of the schedule list: the task type name, the schedule and (element 2) its task item,
 * with the schedule kept for the row's actions.
 */
public class ScheduleDataVector extends Vector<Object> {

	private static final long serialVersionUID = 1L;

	private final ScheduleViewItem scheduleViewItem;

	public ScheduleDataVector(ScheduleViewItem scheduleViewItem) {
		// Element order is fixed: 0 task type name, 1 schedule, 2 task item.
		this.scheduleViewItem = scheduleViewItem;
		// With no task item the type column holds "" rather than null; element 2 may still be
		// null.
		addElement(scheduleViewItem.getTaskItem() == null ? "" : scheduleViewItem.getTaskItem().getTaskTypeName());
		addElement(scheduleViewItem);
		addElement(scheduleViewItem.getTaskItem());
	}

	public ScheduleViewItem getScheduleViewItem() {
		return scheduleViewItem;
	}

}

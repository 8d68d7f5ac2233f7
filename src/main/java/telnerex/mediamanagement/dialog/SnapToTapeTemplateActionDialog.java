/*
 * A modal two-tab dialog over the action's task and schedule, creating empty ones when the action
 * has none: a schedule pattern panel edits the schedule and a backup copy options panel edits the
 * task. OK closes only after saveChanges succeeds, and saveChanges is the only place the action's
 * fields are written.
 */
package telnerex.mediamanagement.dialog;

import telnerex.components.SnapToTapeTemplateAction;
import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.oldschedule.SchedulePatternPanel;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.admin.SnapToTapePanel;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.sys.RuntimeContext;

import java.awt.event.ActionEvent;

/**
 * Edits the schedule and the options of a backup copy (snap to tape) action of a backup
 * template; OK writes both into the action, as the aux copy action dialog does.
 */
public final class SnapToTapeTemplateActionDialog extends PDialog {
	private final SnapToTapeTemplateAction action;
	private final SnapToTapeTaskItem task;
	private final ScheduleViewItem schedule;
	private final SchedulePatternPanel schPatternPanel;
	private final SnapToTapePanel snapToTapePane;

	public SnapToTapeTemplateActionDialog(SnapToTapeTemplateAction action) {
		// The context comes from the action's task when it has one, and otherwise from the master
		// CommServe context.
		super(action.taskItem != null ? action.taskItem.getContext() : RuntimeContext.instance().getMasterCSContext(), BaseFrame.instance(),
				StringBank.SCHEDULE_DETAILS_1.getI18n(), true);
		this.action = action;
		task = action.taskItem != null ? action.taskItem : new SnapToTapeTaskItem();
		schedule = action.scheduleItem != null ? action.scheduleItem : new ScheduleViewItem(task);
		tabbedPane.add(StringBank.SCHEDULE_DETAILS_1.getI18n(), schPatternPanel = new SchedulePatternPanel(schedule));
		tabbedPane.add(MediamanagementStringBank.Backup_Copy_Options.getI18n(), snapToTapePane = new SnapToTapePanel(task));
		setSize(530, 650);
		setLocationRelativeTo(BaseFrame.instance());
	}

	public void okButtonActionPerformed(ActionEvent ae) {
		if (!saveChanges())
			return;
		super.okButtonActionPerformed(ae);
	}

	/** False, with the action unchanged, while the schedule does not validate. */
	public synchronized boolean saveChanges() {
		// Validation runs on a scratch schedule, so a rejected pattern leaves the real schedule
		// untouched as well.
		ScheduleViewItem candidate = new ScheduleViewItem(task);
		schPatternPanel.populate(candidate);
		if (!schPatternPanel.validateSchedule(candidate))
			return false;
		schPatternPanel.populate(schedule);
		action.scheduleItem = schedule;
		// The panel's item must be a SnapToTapeTaskItem, or this cast throws.
		SnapToTapeTaskItem edited = (SnapToTapeTaskItem) snapToTapePane.getTaskItem();
		// Job retry options and description are carried over from the task the dialog started
		// with, replacing whatever the panel's item holds for them.
		edited.setJobRetryOptions(task.getJobRetryOptions());
		edited.setDescription(task.getDescription());
		action.taskItem = edited;
		return true;
	}
}

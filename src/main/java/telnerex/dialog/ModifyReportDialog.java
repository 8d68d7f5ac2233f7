package telnerex.dialog;

import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.reports.ReportTaskItem;

import java.awt.event.ActionEvent;

/**
 * Edits the report of a scheduled report task; the constructor shows the dialog and
 * getReportTaskItem is the edited task, or null when the edit was cancelled.
 */
public class ModifyReportDialog extends ReportDialog {
	private static final long serialVersionUID = 1L;

	private ReportTaskItem result;

	public ModifyReportDialog(ScheduleDetailDialog parent, ReportTaskItem task) {
		super(task.getContext(), task);
		okButton.setText(DialogStringBank.OK.getI18n());
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// If updateTask fails, the dialog stays open and result stays null.
		if (!updateTask()) {
			return;
		}
		// ReportDialog's OK is replaced, not extended. result is set only here, so any other close
		// leaves getReportTaskItem null.
		result = task;
		actionCommand = OK;
		closeDialog();
	}

	public ReportTaskItem getReportTaskItem() {
		return result;
	}
}

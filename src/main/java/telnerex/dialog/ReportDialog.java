/*
 * Edits a report's name and mailing list and shows the task's own display component for its
 * criteria. OK, relabelled Schedule, writes the name and addresses into the task, then schedules
 * it under whichever scheduler the user preference picks. The old scheduler path passes the task
 * and this dialog to ScheduleDetailDialog and returns without disposing. The current scheduler
 * path builds a saved-report CVTask, shows TaskDialog, submits the task, refreshes the
 * saved-report views and then disposes this dialog.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.newreports.ReportsUtil;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.reports.ReportTaskItem;
import telnerex.schedule.CVTask;
import telnerex.schedule.TaskPanelFactory;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.common.TaskDialog;
import telnerex.treenode.MySavedReportsNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A report: its name, the addresses it is mailed to and its criteria. OK schedules the report (the
 * old scheduler's schedule dialog closes this one when it is done).
 */
public class ReportDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	protected final ReportTaskItem task;
	private final JTextField nameField = new JTextField(30);
	private final JTextField emailField = new JTextField(30);

	public ReportDialog(IContext context, ReportTaskItem task) {
		super(context, Utilities.getActiveWindow(), task.toString(), true);
		this.task = task;
		removeHelpButton();
		okButton.setText(DialogStringBank.Schedule.getI18n());
		JPanel fields = new JPanel();
		fields.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(fields, new JLabel(DialogStringBank.Name.getI18n()), nameField);
		GridbagHelper.addLabelTextField(fields, new JLabel(DialogStringBank.Email_to.getI18n()), emailField);
		nameField.setText(task.getName() == null ? "" : task.getName());
		emailField.setText(join(task));
		getCenterPanel().add(fields, BorderLayout.NORTH);
		getCenterPanel().add(new JScrollPane(task.getDisplayComponent()), BorderLayout.CENTER);
		setSize(500, 400);
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Addresses are joined with ";" and no leading separator, so [a, b] gives "a;b" and an empty
	 * list gives "".
	 */
	static String join(ReportTaskItem task) {
		StringBuilder sb = new StringBuilder();
		for (Object address : task.getEmailUsers()) {
			sb.append(sb.length() == 0 ? "" : ";").append(address);
		}
		return sb.toString();
	}

	/** Takes the name and the mail addresses into the report task. */
	protected boolean updateTask() {
		// A blank name is rejected before the task is touched, so a failed OK leaves the task
		// unchanged.
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return false;
		}
		task.setName(nameField.getText().trim());
		// The list is rebuilt from the field: the whole trimmed text is passed as one string, and
		// an empty field leaves the list empty.
		task.getEmailUsers().clear();
		if (emailField.getText().trim().length() > 0) {
			task.addEmailUsers(emailField.getText().trim());
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!updateTask()) {
			return;
		}
		// The dialog is hidden, not disposed, before either scheduler opens its own dialog.
		setVisible(false);
		if (UserPreferences.instance().isOldScheduler()) {
			new ScheduleDetailDialog(task, this).setVisible(true);
			// This path returns without dispose, leaving this dialog to ScheduleDetailDialog,
			// which gets it as its second argument.
			return;
		}
		// The current scheduler keeps the report as a saved report task with its schedule.
		CVTask report = CommonTaskUtil.createTask(getContext(), null);
		report.getTask().setTaskType(TaskType.SAVED_REPORT);
		report.getJob().getSubTask().setSubTaskName(task.getName());
		// The report type is copied from the report task's own task type.
		report.getReportOption().getCommonOpt().setReportType(task.getTaskType());
		// Because && short-circuits, submitTask runs only when TaskDialog returns OK, and the
		// views refresh only when the submit succeeds.
		if (TaskDialog.showDialog(TaskPanelFactory.createFactory(report, false)) == TaskDialog.OK && ReportsUtil.submitTask(report)) {
			for (telnerex.treenode.CommNetTreeNode view : MySavedReportsNode.instance(getContext()).getChildrens())
				view.refresh(null); // the saved reports' view asks for them again
		}
		// On this path the dialog is disposed whatever the outcome, including a cancelled
		// TaskDialog.
		dispose();
	}
}

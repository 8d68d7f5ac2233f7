/*
 * Swing panel for a SQL Server restore with three controls: an overwrite check box, three
 * exclusive radio buttons for the database state, and a destination instance field. It turns them
 * into a CVSqlRstTask stored on the shared RestoreOptionsArgument. Each submit path first calls
 * updateRestoreOptionsWithUserInput so the task matches the current controls. It then sends the
 * task now, opens the schedule dialog, or saves it as a script. The validity check only requires
 * at least one source path.
 */
package telnerex.ida.sql;

import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.net.SqlRstMessage;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.ClientsNode;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * General options of a SQL Server restore: overwrite, the state the database is left in, and the
 * destination instance (empty: the one backed up).
 */
public class CVSqlRestoreOptionsPanel extends AbstractRestoreOptionsPanel {

	private final PDialog dialog;
	private final JCheckBox overwriteCb = new JCheckBox(SqlStringBank.Unconditionally_overwrite_existing_databases.getI18n());
	private final JRadioButton recoverRb = new JRadioButton(SqlStringBank.Recovery.getI18n(), true);
	private final JRadioButton noRecoverRb = new JRadioButton(SqlStringBank.No_Recovery.getI18n());
	private final JRadioButton standbyRb = new JRadioButton(SqlStringBank.Stand_by.getI18n());
	private final JTextField destinationInstanceTf = new JTextField(25);

	public CVSqlRestoreOptionsPanel(PDialog dialog, RestoreOptionsArgument arg) {
		super(arg);
		this.dialog = dialog;
		// The group makes the three state buttons exclusive, and recover starts selected, so one
		// of them is on from the start.
		ButtonGroup g = new ButtonGroup();
		g.add(recoverRb);
		g.add(noRecoverRb);
		g.add(standbyRb);
		Utils.addRow(this, null, overwriteCb);
		Utils.addRow(this, new JLabel(SqlStringBank.Database_state_after_restore.getI18n()));
		Utils.addRow(this, null, recoverRb, false, 20);
		Utils.addRow(this, null, noRecoverRb, false, 20);
		Utils.addRow(this, null, standbyRb, false, 20);
		Utils.addRow(this, new JLabel(SqlStringBank.Destination_instance.getI18n()), destinationInstanceTf);
		Utils.fillRemaining(this);
	}

	public PDialog getDialog() {
		return dialog;
	}

	public boolean isUserInputValid() {
		return arg.getSrcPaths() != null && !arg.getSrcPaths().isEmpty();
	}

	/** The SqlRstMessage option bits the controls stand for. */
	long getRestoreOptionBits() {
		long bits = 0;
		if (overwriteCb.isSelected()) {
			bits |= SqlRstMessage.OVERWRITE;
		}
		// Overwrite adds its own bit. The state bit comes from the first selected of recover and
		// no recovery, falling back to standby. With overwrite and no recovery checked, the result
		// is OVERWRITE | DB_STATE_NORECOVER.
		bits |= recoverRb.isSelected() ? SqlRstMessage.DB_STATE_RECOVER : noRecoverRb.isSelected() ? SqlRstMessage.DB_STATE_NORECOVER
				: SqlRstMessage.DB_STATE_STANDBY;
		return bits;
	}

	public void updateRestoreOptionsWithUserInput() {
		// A task already on the argument is reused and updated, so repeated calls refine one task
		// instead of building a new one each time.
		CVSqlRstTask task = arg.getSqlRestoreTask() != null ? arg.getSqlRestoreTask() : new CVSqlRstTask();
		task.setRestoreOptionsItem(arg.getRestoreOptionsItem());
		task.setSrcPaths(arg.getSrcPaths());
		task.setRestoreOptions(getRestoreOptionBits());
		task.setRefTime(arg.getRefTime());
		// A destination client id of 0 or less means restore to the source client. For example,
		// destination 0 and source 12 give 12.
		task.setDstClientId(arg.getDestClientID() > 0 ? arg.getDestClientID() : arg.getSrcClientID());
		task.setDstClient(ClientsNode.instance(getContext()).getChildOfId(task.getDstClientId()).getIdNameItem());
		// A blank field leaves the task's destination instance as it was, which on a new task is
		// the default empty item. A typed name is sent with id 0.
		if (destinationInstanceTf.getText().trim().length() > 0) {
			task.setDestinationInstance(new IdNameItem(0, destinationInstanceTf.getText().trim()));
		}
		task.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		arg.setSqlRestoreTask(task);
	}

	public boolean performAction() {
		updateRestoreOptionsWithUserInput();
		// submit() waits for the server's reply and returns true when the returned id is non-zero.
		return arg.getSqlRestoreTask().submit();
	}

	public boolean submitRunImmediatelyJob(JDialog owner) {
		return performAction();
	}

	public boolean submitScheduleJob(JDialog owner) {
		updateRestoreOptionsWithUserInput();
		// Returns true whatever the user does in the schedule dialog.
		new ScheduleDetailDialog(arg.getSqlRestoreTask(), owner).setVisible(true);
		return true;
	}

	public boolean submitSaveAsScriptJob(JDialog owner) {
		updateRestoreOptionsWithUserInput();
		new ScheduleDetailDialog(arg.getSqlRestoreTask(), owner).saveAsScript();
		return true;
	}

	public String getOptionsSummmary(boolean isPdfSummary) {
		// PDF summaries use newlines and the others use HTML breaks. The text shows overwrite as
		// true or false, followed by the label of the selected state button.
		String nl = isPdfSummary ? "\n" : "<br>";
		return overwriteCb.getText() + ": " + overwriteCb.isSelected() + nl + SqlStringBank.Database_state_after_restore.getI18n() + ": "
				+ (recoverRb.isSelected() ? recoverRb.getText() : noRecoverRb.isSelected() ? noRecoverRb.getText() : standbyRb.getText());
	}
}

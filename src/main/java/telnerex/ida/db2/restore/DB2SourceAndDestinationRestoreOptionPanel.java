/*
 * Shows the general DB2 restore choices and copies them into a restore task shared with the
 * options argument. The constructor takes the task from the argument, or creates one and stores it
 * there, so the panel and the argument always share one object. updateTask adds the source client,
 * agent, instance and backup set, found in the client tree by the argument's ids, together with
 * the browse's time and paths. Running now validates, updates and submits the task; scheduling
 * validates, updates and hands the task to the schedule dialog; saving as a script is refused.
 */
package telnerex.ida.db2.restore;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.DB2RstTask;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The general tab of a DB2 restore: destination client and instance, what to restore (entire database, online or offline) and the roll forward.
 */
public class DB2SourceAndDestinationRestoreOptionPanel extends AbstractRestoreOptionsPanel {

	/** Restore types sent in the task. */
	public static final int ENTIRE_DATABASE = 0, ONLINE = 1, OFFLINE = 2;

	private final PDialog dialog;
	private final DB2RstTask task;
	private final JComboBox destClientCombo = new JComboBox();
	private final JTextField destInstanceTf = new JTextField(20);
	private final JTextField targetDbTf = new JTextField(20);
	private final JRadioButton entireRb = new JRadioButton(CommonStringBank.Entire_database.getI18n(), true);
	private final JRadioButton onlineRb = new JRadioButton(CommonStringBank.Online.getI18n());
	private final JRadioButton offlineRb = new JRadioButton(CommonStringBank.Offline.getI18n());
	private final JCheckBox rollForwardCb = new JCheckBox(CommonStringBank.Roll_forward.getI18n(), true);

	public DB2SourceAndDestinationRestoreOptionPanel(RestoreOptionsArgument arg, PDialog dialog) {
		super(arg);
		this.dialog = dialog;
		// Storing a new task back into the argument keeps both sides pointing at the same object.
		DB2RstTask t = arg.getDB2Task();
		if (t == null) {
			t = new DB2RstTask();
			arg.setDB2Task(t);
		}
		this.task = t;
		ButtonGroup g = new ButtonGroup();
		g.add(entireRb);
		g.add(onlineRb);
		g.add(offlineRb);
		for (IClient c : DataService.getInstance(arg.getContext()).getDataService().getAllClients()) {
			IdNameItem item = new IdNameItem(c.getId(), c.getName());
			destClientCombo.addItem(item);
			// A destination id above 0 is used; otherwise the source client is preselected. A new
			// task's destination id of 0 selects the source client.
			int dest = task.getDestClient() != null && task.getDestClient().getId() > 0 ? task.getDestClient().getId() : arg.getSrcClientID(); // a new task's is empty (0)
			// When no client matches, the combo keeps its first item selected.
			if (c.getId() == dest) {
				destClientCombo.setSelectedItem(item);
			}
		}
		if (task.getDestInstance() != null) {
			destInstanceTf.setText(task.getDestInstance().getName());
		}
		// Codes 1 and 2 pick online and offline; any other value, 0 included, picks the entire
		// database.
		switch (task.getRestoreType()) {
		case ONLINE:
			onlineRb.setSelected(true);
			break;
		case OFFLINE:
			offlineRb.setSelected(true);
			break;
		default:
			entireRb.setSelected(true);
		}
		Utils.addRow(this, new JLabel(StringBank.DESTINATION_CLIENT_2.getI18n()), destClientCombo);
		Utils.addRow(this, new JLabel(CommonStringBank.Destination_instance.getI18n()), destInstanceTf);
		Utils.addRow(this, new JLabel(CommonStringBank.Target_database.getI18n()), targetDbTf);
		Utils.addRow(this, entireRb);
		Utils.addRow(this, onlineRb);
		Utils.addRow(this, offlineRb);
		Utils.addRow(this, rollForwardCb);
		Utils.fillRemaining(this);
	}

	public DB2RstTask getTask() {
		return task;
	}

	public String getTargetDatabase() {
		return targetDbTf.getText().trim();
	}

	public boolean isRollForward() {
		return rollForwardCb.isSelected();
	}

	/** Copies the choices into the task. */
	public void updateTask() {
		task.setDestClient((IdNameItem) destClientCombo.getSelectedItem());
		// Only the typed name is sent, with id 0.
		task.setDestInstance(new IdNameItem(0, destInstanceTf.getText().trim()));
		// The online button gives 1, offline gives 2, and otherwise 0.
		task.setRestoreType(onlineRb.isSelected() ? ONLINE : offlineRb.isSelected() ? OFFLINE : ENTIRE_DATABASE);
		task.setTargetDatabase(getTargetDatabase());
		task.setRollForward(isRollForward());
		// The source tree path runs client, then application by agent type id, then instance, then
		// backup set, all taken from the argument's ids.
		CommNetTreeNode client = ClientsNode.instance(arg.getContext()).getChildOfId(arg.getSrcClientID()); // the tree's nodes the browse was of name them
		CommNetTreeNode instance = client.getChildOfId(arg.getAppTypeId()).getChildOfId(arg.getInstanceId());
		task.setSrcClient(client.getIdNameItem());
		// The destination client is copied into both task fields.
		task.setDstClient(task.getDestClient());
		// what the browse selected: the databases, of its agent, instance and backup set, at its time
		task.setApplication(client.getChildOfId(arg.getAppTypeId()).getIdNameItem());
		task.setInstance(instance.getIdNameItem());
		task.setBackupSet(instance.getChildOfId(arg.getBackupSetId()).getIdNameItem());
		task.setRefTime(arg.getRefTime());
		task.setFromTime(arg.getFromTime());
		task.setSrcPaths(arg.getSrcPaths());
	}

	public boolean isUserInputValid() {
		if (destClientCombo.getSelectedItem() == null) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_select_a_destination_client.getI18n());
			return false;
		}
		return true;
	}

	public void updateRestoreOptionsWithUserInput() {
		updateTask();
		// The task is already the argument's task; setting it again keeps the argument pointing at
		// it.
		arg.setDB2Task(task);
	}

	public boolean performAction() {
		if (!isUserInputValid()) {
			return false;
		}
		updateRestoreOptionsWithUserInput();
		// Whatever submit returns is the panel's result.
		return task.submit();
	}

	public boolean submitRunImmediatelyJob(JDialog modalDialog) {
		return performAction();
	}

	public boolean submitScheduleJob(JDialog modalDialog) {
		if (!isUserInputValid()) {
			return false;
		}
		updateRestoreOptionsWithUserInput();
		// Returns true whatever the user does in the schedule dialog.
		ScheduleDetailDialog d = new ScheduleDetailDialog(task);
		d.setVisible(true);
		return true;
	}

	public boolean submitSaveAsScriptJob(JDialog modalDialog) {
		// Saving as a script is not offered for this restore.
		return false;
	}

	public String getOptionsSummmary(boolean isPdfSummary) {
		return StringBank.SUMMARY_NOT_SET.getI18n();
	}

	public RestoreTaskExtendedOptions getExtendedOptions() {
		return null;
	}
}

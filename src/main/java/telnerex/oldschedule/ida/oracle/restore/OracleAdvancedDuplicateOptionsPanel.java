/*
 * Edits the duplicate options of an Oracle restore task through three panels: this one (time zone,
 * file name check, standby), the recover panel and the "duplicate to" panel, which callers take
 * from getRecoverPanel and getToPanel. The constructor lays the panels out, loads the task's
 * values through initAcordingToTask and only then adds item listeners, each of which reruns
 * setEnabledStates. isUserInputValid checks the entries without touching the task. updateUserInput
 * writes every control back into the same task object the panel was built with.
 */
package telnerex.oldschedule.ida.oracle.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.ida.common.Utils;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.wizard.OracleRstTask;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.lang.reflect.Field;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Options of an Oracle restore that duplicates the database: the duplicate options with the time
 * zone (this panel), the recover tab and the "duplicate to" tab (the new database, its parameter
 * file, what to skip and its log files). Read from and written to the Oracle restore task.
 */
public class OracleAdvancedDuplicateOptionsPanel extends JPanel {

	private OracleRstTask task;
	private TimeZonePanel timeZonePanel = new TimeZonePanel(true);
	private JCheckBox noFileNameCheckCb = new JCheckBox(OracleStringBank.No_File_Name_Check.getI18n());
	private JCheckBox standbyCb = new JCheckBox(OracleStringBank.Duplicate_for_Standby.getI18n());
	private JCheckBox standbyRecoverCb = new JCheckBox(OracleStringBank.Do_Recover.getI18n());

	private JCheckBox recoverCb = new JCheckBox(StringBank.RECOVER.getI18n());
	private JRadioButton recoverCurrentRb = new JRadioButton(OracleStringBank.Current_Time.getI18n());
	private JRadioButton recoverTimeRb = new JRadioButton(OracleStringBank.Point_In_Time.getI18n());
	private JRadioButton recoverSCNRb = new JRadioButton(OracleStringBank.SCN.getI18n());
	private TimeChooser recoverTimeChooser = new TimeChooser(true);
	private JTextField recoverSCNTf = new JTextField(10);
	private TogglePanel recoverPanel;

	private JCheckBox duplicateToCb = new JCheckBox(OracleStringBank.Duplicate_To.getI18n());
	private JTextField nameTf = new JTextField(20);
	private JTextField pfileTf = new JTextField(20);
	private JCheckBox skipReadOnlyCb = new JCheckBox(OracleStringBank.Skip_Read_Only.getI18n());
	private JCheckBox openRestrictedCb = new JCheckBox(OracleStringBank.Open_Restricted.getI18n());
	private JCheckBox skipTablespaceCb = new JCheckBox(OracleStringBank.Skip_Tablespaces.getI18n());
	private JTextField skipTablespacesTf = new JTextField(20);
	private JCheckBox logFileCb = new JCheckBox(OracleStringBank.Log_Files.getI18n());
	private JRadioButton logFileFileRb = new JRadioButton(OracleStringBank.Files.getI18n());
	private JRadioButton logFileGroupRb = new JRadioButton(OracleStringBank.Groups.getI18n());
	private JTextField logFilesTf = new JTextField(20);
	private TogglePanel toPanel;

	public OracleAdvancedDuplicateOptionsPanel(RestoreOptionsArgument arg, OracleAdvancedRestoreOptionDialog advDialog) {
		// Reading and writing both go through this one task reference, so updateUserInput changes
		// the argument's task in place.
		task = arg.getOracleRstTask();
		// The button groups make the three recover sources and the two log file kinds mutually
		// exclusive.
		ButtonGroup recoverGroup = new ButtonGroup();
		recoverGroup.add(recoverCurrentRb);
		recoverGroup.add(recoverTimeRb);
		recoverGroup.add(recoverSCNRb);
		ButtonGroup logGroup = new ButtonGroup();
		logGroup.add(logFileFileRb);
		logGroup.add(logFileGroupRb);
		layoutPanels();
		// Without a time zone in the argument, the time zone panel keeps its own default.
		if (arg.getTimeZone() != null)
			timeZonePanel.setSelectedTimeZone(arg.getTimeZone());
		initAcordingToTask();
		// The listeners are added after the task is loaded, so loading does not fire them;
		// initAcordingToTask calls setEnabledStates itself once it is done.
		standbyCb.addItemListener(e -> setEnabledStates());
		recoverCb.addItemListener(e -> setEnabledStates());
		recoverTimeRb.addItemListener(e -> setEnabledStates());
		recoverSCNRb.addItemListener(e -> setEnabledStates());
		duplicateToCb.addItemListener(e -> setEnabledStates());
		skipTablespaceCb.addItemListener(e -> setEnabledStates());
		logFileCb.addItemListener(e -> setEnabledStates());
	}

	private void layoutPanels() {
		setLayout(new GridBagLayout());
		Utils.addRow(this, null, timeZonePanel, true);
		Utils.addRow(this, null, noFileNameCheckCb, true);
		Utils.addRow(this, null, standbyCb, true);
		Utils.addRow(this, null, standbyRecoverCb, true);
		Utils.fillRemaining(this);

		JPanel recover = new JPanel(new GridBagLayout());
		Utils.addRow(recover, null, recoverCurrentRb, true);
		Utils.addRow(recover, recoverTimeRb, recoverTimeChooser, true);
		Utils.addRow(recover, recoverSCNRb, recoverSCNTf, true);
		// The toggle panel is driven by recoverCb and is not added to this panel; only
		// getRecoverPanel hands it out, and toPanel is handled the same way.
		recoverPanel = new TogglePanel(recoverCb);
		recoverPanel.setLayout(new BorderLayout());
		recoverPanel.add(recover, BorderLayout.NORTH);

		JPanel to = new JPanel(new GridBagLayout());
		Utils.addRow(to, new JLabel(OracleStringBank.Database_Name7.getI18n()), nameTf, true);
		Utils.addRow(to, new JLabel(OracleStringBank.Parameter_File7.getI18n()), pfileTf, true);
		Utils.addRow(to, null, skipReadOnlyCb, true);
		Utils.addRow(to, null, openRestrictedCb, true);
		Utils.addRow(to, skipTablespaceCb, skipTablespacesTf, true);
		Utils.addRow(to, logFileCb, logFilesTf, true);
		Utils.addRow(to, logFileFileRb, logFileGroupRb, true);
		toPanel = new TogglePanel(duplicateToCb);
		toPanel.setLayout(new BorderLayout());
		toPanel.add(to, BorderLayout.NORTH);
	}

	/**
	 * Disabled controls keep their values, and updateUserInput ignores them. The time chooser
	 * needs Recover and Point In Time; the log file fields need both Duplicate To and Log Files.
	 */
	private void setEnabledStates() {
		standbyRecoverCb.setEnabled(standbyCb.isSelected());
		boolean recover = recoverCb.isSelected();
		recoverCurrentRb.setEnabled(recover);
		recoverTimeRb.setEnabled(recover);
		recoverSCNRb.setEnabled(recover);
		recoverTimeChooser.setEnabled(recover && recoverTimeRb.isSelected());
		recoverSCNTf.setEnabled(recover && recoverSCNRb.isSelected());
		boolean to = duplicateToCb.isSelected();
		for (javax.swing.JComponent c : new javax.swing.JComponent[] { nameTf, pfileTf, skipReadOnlyCb, openRestrictedCb, skipTablespaceCb, logFileCb })
			c.setEnabled(to);
		skipTablespacesTf.setEnabled(to && skipTablespaceCb.isSelected());
		boolean log = to && logFileCb.isSelected();
		logFilesTf.setEnabled(log);
		logFileFileRb.setEnabled(log);
		logFileGroupRb.setEnabled(log);
	}

	/** Shows the options the task holds. */
	public void initAcordingToTask() {
		noFileNameCheckCb.setSelected(task.getDuplicateNoFileNameCheck());
		standbyCb.setSelected(task.getDuplicateStandby());
		standbyRecoverCb.setSelected(task.getDuplicateStandbyDorecover());
		recoverCb.setSelected(task.getRecover());
		// setEnabledStates never changes recoverCb, so the enabled state set here from the task
		// stays.
		recoverCb.setEnabled(task.isRecoverEnable());
		// Recover source coding: 1 point in time, 2 SCN, any other value current time;
		// updateUserInput writes the same codes back.
		if (task.getRecoverFrom() == 1)
			recoverTimeRb.setSelected(true);
		else if (task.getRecoverFrom() == 2)
			recoverSCNRb.setSelected(true);
		else
			recoverCurrentRb.setSelected(true);
		recoverTimeChooser.setTime(task.getRecoverTime());
		recoverSCNTf.setText(task.getSCN());
		duplicateToCb.setSelected(task.getDuplicateTo());
		nameTf.setText(task.getDuplicateToName());
		pfileTf.setText(task.getDuplicateToPfile());
		skipReadOnlyCb.setSelected(task.getDuplicateToSkipReadOnly());
		openRestrictedCb.setSelected(task.getDuplicateToOpenRestricted());
		skipTablespaceCb.setSelected(task.getDuplicateToSkipTablespace());
		skipTablespacesTf.setText(join(task.getDuplicateToSkipTablespaces()));
		logFileCb.setSelected(task.getDuplicateToLogFile());
		logFileGroupRb.setSelected(task.getDuplicateToLogFileGroup());
		logFileFileRb.setSelected(!task.getDuplicateToLogFileGroup());
		// The text field shows the group list when the task's group flag is set, else the file
		// list.
		logFilesTf.setText(join(task.getDuplicateToLogFileGroup() ? task.getDuplicateToGroups() : task.getDuplicateToFiles()));
		setEnabledStates();
	}

	public TimeZone getTimeZone() {
		return timeZonePanel.getSelectedTimeZone();
	}

	public JPanel getRecoverPanel() {
		return recoverPanel;
	}

	public JPanel getToPanel() {
		return toPanel;
	}

	/** A new database needs a name, an SCN must be a number and the lists must not be empty. */
	public boolean isUserInputValid() {
		// Only checked when recovering from an SCN: after trimming, "12345" passes, while "12a" or
		// an empty field fails.
		if (recoverCb.isSelected() && recoverSCNRb.isSelected() && !recoverSCNTf.getText().trim().matches("\\d+")) {
			Utilities.showErrorMessage(this, OracleStringBank.Enter_a_valid_SCN.getI18n());
			recoverSCNTf.requestFocus();
			return false;
		}
		if (duplicateToCb.isSelected()) {
			if (nameTf.getText().trim().isEmpty()) {
				Utilities.showErrorMessage(this, OracleStringBank.Enter_the_database_name.getI18n());
				nameTf.requestFocus();
				return false;
			}
			// && binds tighter than ||, so either checked list that splits to nothing shows the
			// error; for example " , " gives an empty list.
			if (skipTablespaceCb.isSelected() && split(skipTablespacesTf.getText()).isEmpty()
					|| logFileCb.isSelected() && split(logFilesTf.getText()).isEmpty()) {
				Utilities.showErrorMessage(this, OracleStringBank.Enter_at_least_one_name.getI18n());
				return false;
			}
		}
		return true;
	}

	/** Writes the options to the task. */
	public void updateUserInput() {
		// Always marks the task as a duplicate.
		task.setDuplicate(true);
		task.setDuplicateNoFileNameCheck(noFileNameCheckCb.isSelected());
		task.setDuplicateStandby(standbyCb.isSelected());
		// A standby recover selection left behind a disabled checkbox is dropped unless standby is
		// checked.
		task.setDuplicateStandbyDorecover(standbyCb.isSelected() && standbyRecoverCb.isSelected());
		task.setRecover(recoverCb.isSelected());
		task.setRecoverFrom(recoverTimeRb.isSelected() ? 1 : recoverSCNRb.isSelected() ? 2 : 0);
		// Time and SCN are stored whichever recover source is chosen.
		task.setRecoverTime(recoverTimeChooser.getUnixTime());
		task.setSCN(recoverSCNTf.getText().trim());
		boolean to = duplicateToCb.isSelected();
		task.setDuplicateTo(to);
		// With Duplicate To off, the name and parameter file are stored as empty strings and every
		// other "to" flag as false.
		task.setDuplicateToName(to ? nameTf.getText().trim() : "");
		task.setDuplicateToPfile(to ? pfileTf.getText().trim() : "");
		task.setDuplicateToSkipReadOnly(to && skipReadOnlyCb.isSelected());
		task.setDuplicateToOpenRestricted(to && openRestrictedCb.isSelected());
		task.setDuplicateToSkipTablespace(to && skipTablespaceCb.isSelected());
		// The task's lists are cleared and refilled in place through their getters, so names from
		// an earlier save cannot remain.
		task.getDuplicateToSkipTablespaces().clear();
		if (to && skipTablespaceCb.isSelected())
			task.getDuplicateToSkipTablespaces().addAll(split(skipTablespacesTf.getText()));
		boolean log = to && logFileCb.isSelected();
		task.setDuplicateToLogFile(log);
		task.setDuplicateToLogFileFile(log && logFileFileRb.isSelected());
		task.setDuplicateToLogFileGroup(log && logFileGroupRb.isSelected());
		// Both log lists are cleared, and only the list matching the chosen kind is refilled, so
		// the other one stays empty.
		task.getDuplicateToFiles().clear();
		task.getDuplicateToGroups().clear();
		if (log)
			(logFileGroupRb.isSelected() ? task.getDuplicateToGroups() : task.getDuplicateToFiles()).addAll(split(logFilesTf.getText()));
	}

	/**
	 * Joins with ", ": [a, b] gives "a, b", which split turns back into [a, b].
	 */
	private static String join(Vector values) {
		StringBuilder text = new StringBuilder();
		for (Object value : values) {
			if (text.length() > 0)
				text.append(", ");
			text.append(value);
		}
		return text.toString();
	}

	/**
	 * Splits on commas, trims each part and drops blank parts: "a, ,b " gives [a, b], and empty
	 * text gives an empty vector.
	 */
	private static Vector<String> split(String text) {
		Vector<String> values = new Vector<String>();
		for (String value : text.split(","))
			if (!value.trim().isEmpty())
				values.add(value.trim());
		return values;
	}

	/** Releases the components and the task, as the other option panels do; the panel is unusable afterwards. */
	public void collectGarbage() {
		try {
			// Sets every non-static, non-primitive field of the runtime class to null, which
			// covers the components and the task.
			for (Field field : getClass().getDeclaredFields()) {
				if (!field.getType().isPrimitive() && !java.lang.reflect.Modifier.isStatic(field.getModifiers()))
					field.set(this, null);
			}
		} catch (Exception e) {
			// A field that cannot be cleared keeps its value.
		}
	}
}

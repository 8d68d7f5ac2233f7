/*
 * Edits three job settings of the BackupOptionInterface that opened it: suspended start, priority
 * and description. build lays out a startup tab and a description tab, then loads the current
 * values from the parent. OK writes the values back to the parent before the dialog's own OK
 * handling runs. The option, backup type, app id, schedule-policy and all-subclients arguments are
 * only stored and returned by getters; the dialog's layout and logic never read them.
 */
package telnerex.ida.common.backup;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

/**
 * Advanced options of a backup job: start it suspended, its priority and its description. The
 * values are read from and written back to the panel or dialog that opened it.
 */
public class BackupAdvancedOptionDialog extends PDialog {

	/**
	 * Both the source and the destination of every value shown; build reads it during
	 * construction, so it must not be null.
	 */
	private final BackupOptionInterface parent;
	private final int option;
	private final int backupType;
	private final int appId;
	private final boolean fromSchedulePolicy;
	private final boolean allSubclients;
	private final JCheckBox suspendedCb = new JCheckBox(CommonStringBank.Start_in_Suspended_State.getI18n());
	private final JRadioButton defaultPriorityRb = new JRadioButton(CommonStringBank.Use_Default_Priority.getI18n());
	private final JRadioButton changePriorityRb = new JRadioButton(CommonStringBank.Change_Priority.getI18n());
	/**
	 * Starts at 166, ranges from 0 to 999 in steps of 1, and keeps 166 when the parent uses the
	 * default priority.
	 */
	private final JSpinner prioritySpinner = new JSpinner(new SpinnerNumberModel(166, 0, 999, 1));
	private final JTextArea descriptionArea = new JTextArea(5, 35);

	public BackupAdvancedOptionDialog(IContext context, int option, BackupOptionInterface parent, int backupType, int appId,
			boolean fromSchedulePolicy, boolean allSubclients) {
		super(context);
		this.parent = parent;
		this.option = option;
		this.backupType = backupType;
		this.appId = appId;
		this.fromSchedulePolicy = fromSchedulePolicy;
		this.allSubclients = allSubclients;
		setTitle(CommonStringBank.Advanced_Backup_Options.getI18n());
		build();
	}

	/** From a client backup: the two levels tell whether full and incremental apply. */
	public BackupAdvancedOptionDialog(IContext context, int option, BackupOptionInterface parent, int fullVisible, int incrementalVisible,
			boolean startup, boolean media, boolean vault, boolean retry, boolean dataOptions, boolean alert) {
		// Only fullVisible decides the type: nonzero gives FULL (1) and zero gives INCREMENTAL
		// (2). incrementalVisible and the remaining flags are ignored, and appId is 0 with both
		// flags false.
		this(context, option, parent, fullVisible != 0 ? BackupTypeOptionPanel.FULL : BackupTypeOptionPanel.INCREMENTAL, 0, false, false);
	}

	public int getOption() {
		return option;
	}

	public int getBackupType() {
		return backupType;
	}

	public int getAppId() {
		return appId;
	}

	public boolean isFromSchedulePolicy() {
		return fromSchedulePolicy;
	}

	public boolean isAllSubclients() {
		return allSubclients;
	}

	private void build() {
		JTabbedPane tabs = new JTabbedPane();
		JPanel startup = new JPanel();
		startup.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// Makes the two priority choices mutually exclusive.
		ButtonGroup g = new ButtonGroup();
		g.add(defaultPriorityRb);
		g.add(changePriorityRb);
		Utils.addRow(startup, null, defaultPriorityRb);
		Utils.addRow(startup, changePriorityRb, prioritySpinner, false);
		Utils.addRow(startup, null, suspendedCb);
		Utils.fillRemaining(startup);
		tabs.addTab(StringBank.STARTUP_1.getI18n(), startup);
		JPanel description = new JPanel();
		description.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		Utils.addRow(description, new JLabel(CommonStringBank.Description.getI18n()));
		Utils.fillRemaining(description, new JScrollPane(descriptionArea));
		tabs.addTab(CommonStringBank.Description.getI18n(), description);
		add(tabs);

		// The values are loaded after the layout, so the widgets already exist when the parent's
		// state is applied.
		suspendedCb.setSelected(parent.startJobInSuspendedState());
		defaultPriorityRb.setSelected(parent.useDefaultPriority());
		changePriorityRb.setSelected(!parent.useDefaultPriority());
		// A parent on default priority leaves the spinner at 166, disabled; a parent with priority
		// 50 shows 50, enabled.
		if (!parent.useDefaultPriority()) {
			prioritySpinner.setValue(Integer.valueOf(parent.getNewPriority()));
		}
		prioritySpinner.setEnabled(changePriorityRb.isSelected());
		// A single listener on both radio buttons enables the spinner only while "change priority"
		// is selected.
		ActionListener l = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prioritySpinner.setEnabled(changePriorityRb.isSelected());
			}
		};
		defaultPriorityRb.addActionListener(l);
		changePriorityRb.addActionListener(l);
		descriptionArea.setText(parent.getDescription());
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		parent.setStartJobInSuspendedState(suspendedCb.isSelected());
		parent.setUseDefaultPriority(defaultPriorityRb.isSelected());
		// The cast holds because the number model was built from int values. The priority is
		// written even when the default is chosen, so for example 166 is stored alongside
		// useDefaultPriority true.
		parent.setNewPriority(((Integer) prioritySpinner.getValue()).intValue());
		parent.setDescription(descriptionArea.getText());
		super.okButtonActionPerformed(e);
	}
}

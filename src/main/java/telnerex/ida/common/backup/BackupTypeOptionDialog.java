/*
 * A modal dialog that wraps a BackupTypeOptionPanel, built either by BackupOptionPanelFactory from
 * entity ids or as a replication panel. Around the panel it adds Immediate or Schedule choices, an
 * input-file row shown only for on-demand sets, and the panel's Advanced button. On OK it checks
 * the input file when on demand and passes it to the panel. It then either runs the backup through
 * panel.okButtonActionPerformed or opens scheduling through panel.scheduleAction, and closes only
 * when that call returns true. Most setters just forward to the panel.
 */
package telnerex.ida.common.backup;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.ReplicationBackupTypeOptionPanel;
import telnerex.snrconfig.ReplicationSubClientData;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Backup of a subclient, backup set or agent: the agent's backup type panel, the job initiation
 * (run now or schedule) and, for on demand backup sets, the input file listing the content.
 */
public class BackupTypeOptionDialog extends PDialog {

	private final BackupTypeOptionPanel panel;
	private final JRadioButton immediateRb = new JRadioButton(CommonStringBank.Immediate.getI18n(), true);
	private final JRadioButton scheduleRb = new JRadioButton(StringBank.SCHEDULE.getI18n());
	private final JLabel inputFileLabel = new JLabel(CommonStringBank.Input_File.getI18n());
	private final JTextField inputFileField = new JTextField(30);
	private final IdNameItem flags;
	private final boolean vssSelected;
	private boolean onDemand;

	public BackupTypeOptionDialog(IContext context, String title, int option, IdNameItem client, IdNameItem app, int instanceId,
			IdNameItem backupSet, IdNameItem subClient) {
		// The instance id is wrapped with an empty name; flags are null, VSS is false and the silo
		// id is 0.
		this(context, title, option, client, app, new IdNameItem(instanceId, ""), backupSet, subClient, null, false, 0);
	}

	public BackupTypeOptionDialog(IContext context, String title, int option, IdNameItem client, IdNameItem app, int instanceId,
			IdNameItem backupSet, IdNameItem subClient, IdNameItem flags, boolean vssSelected, int siloId) {
		this(context, title, option, client, app, new IdNameItem(instanceId, ""), backupSet, subClient, flags, vssSelected, siloId);
	}

	public BackupTypeOptionDialog(IContext context, String title, int option, IdNameItem client, IdNameItem app, IdNameItem instance,
			IdNameItem backupSet, IdNameItem subClient) {
		this(context, title, option, client, app, instance, backupSet, subClient, null, false, 0);
	}

	private BackupTypeOptionDialog(IContext context, String title, int option, IdNameItem client, IdNameItem app, IdNameItem instance,
			IdNameItem backupSet, IdNameItem subClient, IdNameItem flags, boolean vssSelected, int siloId) {
		this(context, title, BackupOptionPanelFactory.createPanel(context, option, client, app, instance, backupSet, subClient, false), flags,
				vssSelected);
		// Runs after the chained constructor has assigned panel; a silo id of 0 means no silo
		// copy.
		panel.setSiloCopyId(siloId);
	}

	/** QR volume creation of a replication subclient. */
	public BackupTypeOptionDialog(String title, ReplicationSubClientData data) {
		// Uses the CommCellAware.OLD_SCHEDULE context with no flags and VSS off.
		this(telnerex.commcell.CommCellAware.OLD_SCHEDULE, title, new ReplicationBackupTypeOptionPanel(data), null, false);
	}

	private BackupTypeOptionDialog(IContext context, String title, BackupTypeOptionPanel panel, IdNameItem flags, boolean vssSelected) {
		// Modal, owned by BaseFrame.instance().
		super(context, BaseFrame.instance(), title, true);
		this.panel = panel;
		this.flags = flags;
		this.vssSelected = vssSelected;
		JPanel main = new JPanel();
		main.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		Utils.addRow(main, new JLabel(title));
		Utils.addRow(main, panel);
		JPanel initiation = new JPanel();
		initiation.setBorder(BorderFactory.createTitledBorder(CommonStringBank.Job_Initiation.getI18n()));
		ButtonGroup group = new ButtonGroup();
		group.add(immediateRb);
		group.add(scheduleRb);
		Utils.addRow(initiation, null, immediateRb);
		Utils.addRow(initiation, null, scheduleRb);
		Utils.addRow(main, initiation);
		Utils.addRow(main, inputFileLabel, inputFileField);
		// Hidden until setOnDemand(true) is called.
		inputFileLabel.setVisible(false);
		inputFileField.setVisible(false);
		Utils.addRow(main, null, panel.getAdvanceButton(), GridBagConstraints.EAST, false, 5, 5);
		// The panel listens to its own button; its actionPerformed opens the advanced dialog only
		// when the event source is that button.
		panel.getAdvanceButton().addActionListener(panel);
		Utils.fillRemaining(main);
		add(main);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public BackupTypeOptionPanel getPanel() {
		return panel;
	}

	/** Flags of the caller (id 2: the subclient backs up the system state). */
	public IdNameItem getFlags() {
		return flags;
	}

	public boolean isVssSelected() {
		return vssSelected;
	}

	public void setDefault(boolean isDefault) {
		panel.setDefault(isDefault);
	}

	/** An on demand backup set backs up what its input file lists. */
	public void setOnDemand(boolean onDemand) {
		this.onDemand = onDemand;
		inputFileLabel.setVisible(onDemand);
		inputFileField.setVisible(onDemand);
		// Packs again so the dialog size follows the input row being shown or hidden.
		pack();
	}

	/** Each agent's panel has options of its own (one panel serves several agents), so each keeps a size of its own. */
	@Override
	public String getDialogClassName() {
		// Appends the panel's simple class name and the app id, for example
		// ".BackupTypeOptionPanel.33" for app 33, or ".0" when appId is null.
		return super.getDialogClassName() + "." + panel.getClass().getSimpleName() + "." + (panel.appId == null ? 0 : panel.appId.getId());
	}

	public void setSiloOnDemand(boolean onDemand, int siloId) {
		setOnDemand(onDemand);
		panel.setSiloCopyId(siloId);
	}

	public void setAvailableBackupOptions(int mask) {
		panel.setAvailableBackupOptions(mask);
	}

	public void setBackOptionsEnabled(int mask) {
		// Forwards to the same panel method as setAvailableBackupOptions.
		panel.setAvailableBackupOptions(mask);
	}

	public void setCurrentSelection(int option) {
		panel.setCurrentSelection(option);
	}

	public void setBackupTypeSelected(int backupType) {
		// Forwards to the same panel method as setCurrentSelection.
		panel.setCurrentSelection(backupType);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (onDemand) {
			// An empty or whitespace-only entry shows an error and keeps the dialog open;
			// otherwise the trimmed text goes to the panel.
			if (inputFileField.getText().trim().length() == 0) {
				telnerex.components.Utilities.showErrorMessage(this, CommonStringBank.Please_enter_the_input_file.getI18n());
				return;
			}
			panel.setInputFileName(inputFileField.getText().trim());
		}
		// Both paths pass time 0. Each returns false when no backup type is chosen, and the
		// immediate path also returns false when the submit fails. Scheduling returns true once
		// the schedule dialog is opened.
		boolean done = immediateRb.isSelected() ? panel.okButtonActionPerformed(e, 0L) : panel.scheduleAction(this, 0L, true);
		// The dialog's own OK handling runs only after a successful run or after the schedule
		// dialog has opened.
		if (done) {
			super.okButtonActionPerformed(e);
		}
	}
}

/*
 * Turns the task's option bits into a choice among three grouped radio buttons and writes the
 * choice back. The constructor selects a button from the current bits, the two restricting methods
 * can narrow the choice before the dialog is shown, and OK stores exactly one type bit into the
 * same task object. Callers read the result from the task after the dialog closes.
 */
package telnerex.ida.filerepl;

import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.wizard.BackupTaskItem;

import java.awt.event.ActionEvent;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The backup type of the tape backup that follows the consistency points: full, incremental or synthetic full.
 */
public class CreateConsistencyPointsTapeBackupDialog extends PDialog {

	private final BackupTaskItem task;
	private final JRadioButton fullRb = new JRadioButton(StringBank.FULL.getI18n(), true);
	private final JRadioButton incrRb = new JRadioButton(StringBank.INCREMENTAL.getI18n());
	private final JRadioButton synthRb = new JRadioButton(StringBank.SYNTHETIC_FULL.getI18n());

	public CreateConsistencyPointsTapeBackupDialog(JDialog owner, BackupTaskItem task) {
		super(task.getContext(), owner, CommonStringBank.Backup_Options.getI18n(), true);
		this.task = task;
		ButtonGroup g = new ButtonGroup();
		g.add(fullRb);
		g.add(incrRb);
		g.add(synthRb);
		// Full starts selected. Bit 2 selects incremental, and bit 0x800000 then selects synthetic
		// full, so if both bits are set synthetic full wins. A false value here leaves the earlier
		// choice in place, so with neither bit set full stays selected.
		int o = task.getOptions();
		incrRb.setSelected((o & 2) != 0);
		synthRb.setSelected((o & 0x800000) != 0);
		JPanel p = new JPanel();
		Utils.addRow(p, fullRb);
		Utils.addRow(p, incrRb);
		Utils.addRow(p, synthRb);
		Utils.fillRemaining(p);
		add(p);
		pack();
	}

	/** Only a full backup can follow. */
	public void setAvailableOptionsToFull() {
		// Full is selected before the others are disabled, so no disabled button is left as the
		// choice.
		fullRb.setSelected(true);
		incrRb.setEnabled(false);
		synthRb.setEnabled(false);
	}

	public void disableSynthFull() {
		// Only a synthetic full choice moves to full; an incremental choice is kept.
		if (synthRb.isSelected()) {
			fullRb.setSelected(true);
		}
		synthRb.setEnabled(false);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Clears bits 1, 2, 4 and 0x800000 and keeps every other option bit. For example, 0x800012
		// becomes 0x10, and with incremental chosen the next line makes it 0x12.
		int o = task.getOptions() & ~(1 | 2 | 4 | 0x800000);
		// Incremental is checked first, then synthetic full, otherwise full (bit 1). Bit 4 is
		// cleared above but never set here.
		o |= incrRb.isSelected() ? 2 : synthRb.isSelected() ? 0x800000 : 1;
		task.setOptions(o);
		super.okButtonActionPerformed(e);
	}
}

/*
 * Adds an overwrite box, a skip-logs box and an Advanced button to the base restore panel. The
 * overwrite box starts from the UNCONDITIONAL_OVERWRITE bit of the given options; the skip-logs
 * box always starts cleared. The Advanced button reports to the panel itself, with its label as
 * the command.
 */
package telnerex.components;

import telnerex.ida.common.Utils;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.restore.notes.BaseNotesRestoreOptionPanel;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;

/**
 * Restore options of Notes databases: unconditional overwrite, skipping the recovery (transaction)
 * logs, and the Advanced button (impersonation, copy precedence).
 */
public class NotesDBRestoreOptionPanel extends BaseNotesRestoreOptionPanel {
	private final JCheckBox overwriteCb = new JCheckBox(StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n());
	private final JCheckBox skipLogsCb = new JCheckBox(ComponentsStringBank.Skip_recovery_logs.getI18n());
	private final JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());

	public NotesDBRestoreOptionPanel(Vector srcPaths, Vector filterPathStrings, RestoreOptionsItem rstOptions) {
		super(srcPaths, filterPathStrings, rstOptions);
		// Uses the bit from NotesDocRestoreOptionPanel, so both panels read and write the same
		// option bit.
		overwriteCb.setSelected((rstOptions.option & NotesDocRestoreOptionPanel.UNCONDITIONAL_OVERWRITE) != 0);
		advancedBt.setActionCommand(StringBank.ADVANCED.getI18n());
		advancedBt.addActionListener(this);
		Utils.addRow(this, overwriteCb);
		Utils.addRow(this, skipLogsCb);
		Utils.addRow(this, advancedBt, false);
	}

	public long getOptions() {
		// Only the overwrite bit is returned; other bits of the given options are not carried
		// over.
		return overwriteCb.isSelected() ? NotesDocRestoreOptionPanel.UNCONDITIONAL_OVERWRITE : 0L;
	}

	public boolean getSkipRecoveryLogs() {
		return skipLogsCb.isSelected();
	}
}

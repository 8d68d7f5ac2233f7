package telnerex.components;

import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.restore.notes.BaseNotesRestoreOptionPanel;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;

/**
 * Restore options of Notes documents: unconditional overwrite, restore only where the target is a
 * data archive stub, and the Advanced button (impersonation, copy precedence).
 */
public class NotesDocRestoreOptionPanel extends BaseNotesRestoreOptionPanel {
	/** Option bit of an unconditional overwrite. */
	static final long UNCONDITIONAL_OVERWRITE = 0x40L;

	private final JCheckBox overwriteCb = new JCheckBox(StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n());
	private final JCheckBox stubOnlyCb = new JCheckBox(CommonStringBank.Restore_only_if_Target_is_a_DataArchive_Stub.getI18n());
	private final JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());

	public NotesDocRestoreOptionPanel(Vector srcPaths, Vector filterPathStrings, RestoreOptionsItem rstOptions) {
		super(srcPaths, filterPathStrings, rstOptions);
		// Set before the listener is added, so the starting state fires no event.
		overwriteCb.setSelected((rstOptions.option & UNCONDITIONAL_OVERWRITE) != 0);
		overwriteCb.addItemListener(this);
		stubOnlyCb.addItemListener(this);
		advancedBt.setActionCommand(StringBank.ADVANCED.getI18n());
		advancedBt.addActionListener(this);
		Utils.addRow(this, overwriteCb);
		Utils.addRow(this, stubOnlyCb);
		Utils.addRow(this, advancedBt, false);
	}

	/** Overwriting and restoring only onto stubs exclude each other. */
	public void checkList(java.awt.event.ItemEvent event) {
		// Unselecting the other box fires an event for it, but a cleared box changes nothing, so
		// the two never loop.
		if (event.getSource() == overwriteCb && overwriteCb.isSelected()) {
			stubOnlyCb.setSelected(false);
		} else if (event.getSource() == stubOnlyCb && stubOnlyCb.isSelected()) {
			overwriteCb.setSelected(false);
		}
	}

	public long getOptions() {
		// Either 0x40 or 0; restoring only onto stubs is read separately.
		return overwriteCb.isSelected() ? UNCONDITIONAL_OVERWRITE : 0L;
	}

	public boolean isDmRecoverOnlyIfStubExistSelected() {
		return stubOnlyCb.isSelected();
	}
}

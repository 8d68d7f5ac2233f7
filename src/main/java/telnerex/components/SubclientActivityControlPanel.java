package telnerex.components;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.EnableSubclientActivityAfterDelay;

/**
 * Activity control of a subclient (or subclient template): whether backups run, and when a
 * disabled backup is enabled again.
 */
public class SubclientActivityControlPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Bit of the activity control value: backups enabled. */
	public static final int BACKUP_ENABLED = 0x1;

	/** Operation type of a backup in the enable-after-delay rule. */
	public static final int BACKUP_OPERATION = 1;

	private final GenericEntity entity;

	private final boolean editable;

	private final JCheckBox enableBackup = new JCheckBox(ComponentsStringBank.Enable_Backup.getI18n());

	private final JCheckBox enableAfter = new JCheckBox(ComponentsStringBank.Enable_Backup_After.getI18n());

	/**
	 * The spinner steps in minutes and has no lower or upper bound.
	 */
	private final JSpinner enableTime = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.MINUTE));

	private int activityControl;

	private EnableSubclientActivityAfterDelay delay;

	public SubclientActivityControlPanel(boolean editable, GenericEntity entity, int activityControl,
			EnableSubclientActivityAfterDelay delay) {
		super(new java.awt.GridBagLayout());
		this.editable = editable;
		this.entity = entity;
		this.activityControl = activityControl;
		this.delay = delay;
		enableTime.setEditor(new JSpinner.DateEditor(enableTime, "yyyy-MM-dd HH:mm"));
		// Only bit 0x1 is shown. The other bits of activityControl are kept and returned unchanged
		// by getActivityControll.
		enableBackup.setSelected((activityControl & BACKUP_ENABLED) != 0);
		// The delay shows only when it is on and has a positive time. The time is in seconds and
		// is turned into milliseconds here.
		if (delay != null && delay.enableAfterDelay != 0 && delay.enableTime > 0) {
			enableAfter.setSelected(true);
			enableTime.setValue(new Date(delay.enableTime * 1000L));
		}
		LayoutUtils.addRow(this, enableBackup);
		LayoutUtils.addRow(this, enableAfter, enableTime, 20);
		LayoutUtils.fillRemaining(this);
		enableBackup.addItemListener(e -> setEnableState());
		enableAfter.addItemListener(e -> setEnableState());
		// This is run once so the enabled states match the initial choices before any item event.
		setEnableState();
	}

	public GenericEntity getEntity() {
		return entity;
	}

	/** Enables the controls as the choices allow (enable-after only for disabled backups). */
	public void setEnableState() {
		enableBackup.setEnabled(editable);
		// An enable time applies only while backups are disabled.
		boolean afterAllowed = editable && !enableBackup.isSelected();
		enableAfter.setEnabled(afterAllowed);
		enableTime.setEnabled(afterAllowed && enableAfter.isSelected());
	}

	/** @return The activity control value (the backup bit as chosen). */
	public int getActivityControll() {
		return enableBackup.isSelected() ? activityControl | BACKUP_ENABLED : activityControl & ~BACKUP_ENABLED;
	}

	/** @return The enable-after-delay rule (no delay when backups are enabled or none is set). */
	public EnableSubclientActivityAfterDelay getActivityControlEnableData() {
		// A given delay object is changed in place and kept, so later calls return the same
		// object.
		EnableSubclientActivityAfterDelay d = delay == null ? new EnableSubclientActivityAfterDelay() : delay;
		d.cvOpType = BACKUP_OPERATION;
		if (!enableBackup.isSelected() && enableAfter.isSelected()) {
			d.enableAfterDelay = 1;
			// Milliseconds are divided by 1000 and truncated to whole seconds in an int.
			d.enableTime = (int) (((Date) enableTime.getValue()).getTime() / 1000L);
			// This is the raw offset in minutes, without daylight saving. For example, UTC+5:30
			// gives 330.
			d.timeZone = TimeZone.getDefault().getRawOffset() / 60000;
		} else {
			d.enableAfterDelay = 0;
			d.enableTime = 0;
		}
		delay = d;
		return d;
	}
}

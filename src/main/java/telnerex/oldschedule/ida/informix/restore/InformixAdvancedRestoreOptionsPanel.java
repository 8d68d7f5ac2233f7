/*
 * A Swing panel for the advanced Informix restore options that lets the user choose to restore
 * from the latest backup, from a point in time, or up to a logical log number, and pick a time
 * zone. The constructor gets the shared InformixRstTask from the RestoreOptionsArgument and builds
 * the layout. initAcordingToTask copies the task's values into the controls, and updateTask writes
 * the controls back into the same task. itemStateChanged keeps the time chooser and log-number
 * field enabled only for the choice that uses them. After collectGarbage, every reference field is
 * null, so the panel cannot be used again.
 */
package telnerex.oldschedule.ida.informix.restore;

import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.informix.InformixRstTask;
import telnerex.ida.informix.InformixStringBank;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.SimpleTimeZone;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/*
 * panel allows the user to select various Recovery options for the latest and
 * the point in time restore
 *
 *
 */
public class InformixAdvancedRestoreOptionsPanel extends JPanel implements
		ItemListener {
	private RestoreOptionsArgument arg;
	/**
	 * The task object is shared with the argument, so updateTask changes what every other holder
	 * of the argument sees.
	 */
	private InformixRstTask task = null;
	private JCheckBox dataCb = new JCheckBox();
	private JCheckBox dataReadOnlyCb = new JCheckBox(
			InformixStringBank.Check_READ_ONLY.getI18n());
	private JRadioButton dataLatestRb = new JRadioButton(
			InformixStringBank.From_the_Latest_Backup.getI18n());
	private JRadioButton dataTimeRb = new JRadioButton(StringBank.TO_POINT_IN_TIME_1.getI18n());
	private TimeChooser dataTimeChooser = new TimeChooser(true);
	private JRadioButton upToLogicalLog = new JRadioButton(
			InformixStringBank.Up_To_Logical_Log.getI18n());
	/**
	 * The numeric document limits input to 1 through 2147483647 (Integer.MAX_VALUE), so getInt
	 * always fits in an int.
	 */
	private JNumericTextField logicalLogNumber = new JNumericTextField("1",
			new NumericDocument(1L, 2147483647L));
	private TimeZonePanel timeZonePanel = new TimeZonePanel(true);
	private PDialog advDialog;

	/**
	 * constructor for the class
	 * 
	 * @param arg
	 *            The restore Option's Argument
	 * @param advDialog
	 *            The Advanced Dialog
	 */
	public InformixAdvancedRestoreOptionsPanel(RestoreOptionsArgument arg,
			PDialog advDialog) {
		// Both fields must be set before init, because initG casts advDialog to set its title and
		// reads the client and instance ids from task.
		this.advDialog = advDialog;
		this.arg = arg;
		task = this.arg.getInformixTask();
		init();
	}

	/**
	 * initializes the panel according to the task
	 */
	protected void initAcordingToTask() {
		// The number field always starts disabled here; it becomes enabled only when the
		// logical-log button fires a SELECTED item event.
		logicalLogNumber.setInt(task.getLogicalLogNumber());
		if (task.getLogical()) {
			upToLogicalLog.setEnabled(true);
			logicalLogNumber.setEnabled(false);
		} else {
			upToLogicalLog.setEnabled(false);
			logicalLogNumber.setEnabled(false);
		}

		// 0 = latest backup, 1 = point in time, 2 = up to logical log
		int restoreFrom = task.getRestoreFrom();
		// Selecting a button here fires itemStateChanged. A restoreFrom value outside 0 to 2
		// leaves the current choice, which is latest backup after init.
		if (restoreFrom == 0) {
			dataLatestRb.setSelected(true);
		} else if (restoreFrom == 1) {
			dataTimeRb.setSelected(true);
		} else if (restoreFrom == 2) {
			upToLogicalLog.setSelected(true);
		}
		// A restore time of 0 or less counts as unset and keeps the chooser's current time;
		// updateTask stores 0 for a latest-backup restore.
		if (task.getRestoreTime() > 0) {
			dataTimeChooser.setTime(task.getRestoreTime());
		}

	}

	/**
	 * initializes the components
	 */
	protected void init() {
		initG();
		// doClick selects the latest-backup button and fires its item event, so the time chooser
		// starts out disabled.
		dataLatestRb.doClick();
	}

	/**
	 * initializes the Graphical layout
	 */
	protected void initG() {
		((InformixAdvancedRestoreOptionDialog) advDialog)
				.setAdvDialogTitle(InformixStringBank.Informix_Advanced_Restore_Options_for_Client7.getI18n()
						+ " "
						+ task.getClientId().toString()
						+ "  "
						+ StringBank.SID_1.getI18n() + " "
						+ task.getInstanceId().toString());

		// The time chooser is registered to hear time-zone changes made in the zone panel.
		timeZonePanel.addTimZoneListener(dataTimeChooser);
		timeZonePanel.setBrowseTimeZone();

		// The group makes the three restore sources exclusive, so picking one fires DESELECTED for
		// the one picked before it.
		ButtonGroup grp = new ButtonGroup();
		grp.add(dataLatestRb);
		grp.add(dataTimeRb);
		grp.add(upToLogicalLog);

		dataCb.addItemListener(this);
		dataLatestRb.addItemListener(this);
		dataTimeRb.addItemListener(this);
		upToLogicalLog.addItemListener(this);

		JPanel resPn = new JPanel();
		resPn.setLayout(new GridBagLayout());

		logicalLogNumber.setPreferredSize(new Dimension(48, 20));
		logicalLogNumber.setMinimumSize(new Dimension(48, 20));
		Utils.addRowNoFillLeftAligned(resPn, null, timeZonePanel);
		Utils.addRow(resPn, null, dataLatestRb);
		Utils.addRow(resPn, null, dataTimeRb);
		Utils.fillRemaining(resPn, dataTimeChooser);
		Utils.addRow(resPn, upToLogicalLog, logicalLogNumber);

		setLayout(new BorderLayout());
		add(resPn, BorderLayout.NORTH);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent ie) {
		Object source = ie.getSource();
		boolean isSelected = false;
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			isSelected = true;
		}

		if (source == dataCb) {
			setDataPnEnabled();
		}

		else if (source == dataLatestRb) {
			if (isSelected) {
				setDataSubEnabled(true);
			}
		}

		else if (source == dataTimeRb) {
			if (isSelected) {
				setDataSubEnabled(true);
			}
		}

		else if (source == upToLogicalLog) {
			if (isSelected) {
				logicalLogNumber.setEnabled(true);
			}
		}

		// A DESELECTED event from any source disables the log field, including the event the
		// logical-log button fires when another choice is picked.
		if (ie.getStateChange() == ItemEvent.DESELECTED) {
			logicalLogNumber.setEnabled(false);
		}
	}

	private void setDataPnEnabled() {

		// selected is fixed at true, so whatever dataCb's state, this enables the read-only box
		// and both data buttons and disables the logical-log button.
		boolean selected = true;
		dataReadOnlyCb.setEnabled(selected);
		dataLatestRb.setEnabled(selected);
		dataTimeRb.setEnabled(selected);
		setDataSubEnabled(selected);
		upToLogicalLog.setEnabled(!selected);

	}

	/**
	 * The chooser is cleared first and then enabled only when flag is true and point-in-time is
	 * selected; for example, with latest backup selected it stays disabled.
	 */
	private void setDataSubEnabled(boolean flag) {
		dataTimeChooser.setEnabled(false);
		if (flag) {
			dataTimeChooser.setEnabled(dataTimeRb.isSelected());
		}
	}

	/**
	 * Updates the Restore Option's Argument according to the user input
	 */
	public void updateRestoreOptionsWithUserInput() {
		// updateTask always returns true, so every call hides the panel.
		if (!updateTask()) {
			return;
		}
		setVisible(false);
	}

	boolean updateTask() {
		task.setRestoreData(dataCb.isSelected());

		// 0 = latest backup, 1 = point in time, 2 = up to logical log
		int restoreFrom = 0;
		if (dataLatestRb.isSelected()) {
			restoreFrom = 0;
		}

		if (dataTimeRb.isSelected()) {
			restoreFrom = 1;
		}

		if (upToLogicalLog.isSelected()) {
			restoreFrom = 2;
		}
		task.setRestoreFrom(restoreFrom);

		// For restoreFrom 2 the stored restore time is left unchanged.
		if (restoreFrom == 0) {
			task.setRestoreTime(0);
		} else if (restoreFrom == 1) {
			task.setRestoreTime(dataTimeChooser.getUnixTime());
		}

		// The log number is written whichever source is chosen.
		task.setLogicalLogNumber(logicalLogNumber.getInt());

		return true;
	}

	/**
	 * Checks whether all the user entered values are valid
	 * @return true if user Input is valid
	 */
	public boolean isUserInputValid() {
		// Always true, so the dialog's OK handler never stops on this panel.
		return true;
	}

	/**
	 * Only fields declared in the runtime class are nulled, and an exception stops the loop
	 * silently at that field. A later call such as initAcordingToTask then dereferences null.
	 */
	public void collectGarbage() {
		System.out.println("Disposing .............................."
				+ getClass());
		// clear every non-primitive field so the referenced objects can be
		// reclaimed
		try {
			Field fields[] = getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (!fields[i].getType().isPrimitive()) {
					fields[i].set(this, null);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The zone is passed in, and then the no-argument form is called, the same call initG makes
	 * after wiring the listener.
	 */
	public void setTimeZone(SimpleTimeZone tz) {
		timeZonePanel.setBrowseTimeZone(tz);
		timeZonePanel.setBrowseTimeZone();
	}

	/**
	 * The owning dialog copies this zone into the argument before it shows the advanced dialog.
	 */
	public SimpleTimeZone getTimeZone() {
		return timeZonePanel.getSelectedTimeZone();
	}

}

/*
 * Builds a titled group of four mutually exclusive job-start choices (run immediately, schedule,
 * save as script, automatic copy), with a numeric interval field beside the automatic copy option
 * and, unless built for a snap backup, an alert panel below. Each radio button reports to
 * itemStateChanged, which maps the current choice to a code (2, 1, 8 or 16), stores it in
 * selection and passes it to the single registered ScheduleSelectionListener. The is...Selected
 * queries accept either that stored code or the live button state. Run immediately is preselected
 * during construction, so selection already holds 2 when the constructor returns.
 */
package telnerex.oldschedule;

import telnerex.alert.AlertJobPanel;
import telnerex.commcell.CommCellAware;
import telnerex.components.ScheduleSelectionListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.ida.common.Utils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class JobInitPanel extends JPanel implements ItemListener
{
	private ScheduleSelectionListener listener;
	private JRadioButton schedule = new JRadioButton( StringBank.SCHEDULE
			.getI18n());
	private JRadioButton restore = new JRadioButton( StringBank.RUN_IMMIDIATE
			.getI18n());
	private JRadioButton saveAsScript = new JRadioButton( OldscheduleStringBank.Save_as_a_Script.getI18n());
	private JRadioButton autoSchedule = new JRadioButton( OldscheduleStringBank.Automatic_Copy.getI18n());
	private AlertJobPanel configureAlertC=new AlertJobPanel( CommCellAware.OLD_SCHEDULE , 2 );
	JSLabel label1 = new JSLabel( OldscheduleStringBank.Interval7.getI18n() +" ");
	/**
	 * Starts at 30; the NumericDocument is built with bounds 15 and 1440, and getDespoolInterval
	 * reads the value back as an int.
	 */
	private JNumericTextField deSpoolInterval = new JNumericTextField("30", new NumericDocument(15L, 1440L), "  " + OldscheduleStringBank.min3s4.getI18n());  
	private static String borderTitle = StringBank.JOB_INITATION.getI18n();
	/**
	 * Holds -1 only until the first SELECTED event; initPanel clicks restore, so after
	 * construction it is 2.
	 */
	private int selection = -1;
	private boolean isSnapBackup = false;

	public JobInitPanel(boolean isSnapBackup) {
		super();
		this.isSnapBackup = isSnapBackup;
		initPanel();
	}

	private void initPanel() {
		final JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(borderTitle));
		// Put scheduling related option on the panel
		Utils.addRowNoFillLeftAligned(panel , null , restore);
		Utils.addRowNoFillLeftAligned(panel , null , schedule);
		Utils.addRowNoFillLeftAligned(panel , null , saveAsScript);
		Utils.addRowNoFillLeftAligned(panel , null , autoSchedule);
		
		// One group for all four buttons, so selecting any of them deselects the other three.
		ButtonGroup group = new ButtonGroup();
		group.add(schedule);
		group.add(restore);
		group.add(saveAsScript);
		group.add(autoSchedule);
		deSpoolInterval.setPreferredSize(new Dimension(55, 21));
		// Interval label and field placed on the same row as the automatic copy option
		GridBagConstraints constraints=new GridBagConstraints();
        // autoSchedule was already added by the row helper above; Swing removes a component from
        // its container before adding it again, so these constraints replace its earlier
        // placement.
        panel.add(autoSchedule,Utilities.getConstraints(constraints,-1,-1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(10,15,2,5)));
        panel.add(label1,Utilities.getConstraints(constraints,-1,-1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(10,5,2,0)));
        panel.add(deSpoolInterval,Utilities.getConstraints(constraints,-1,-1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(10,5,2,5)));
		schedule.addItemListener(this);
		restore.addItemListener(this);
		// At this point only schedule and restore have listeners, so the click fires a SELECTED
		// event that sets selection to 2; no ScheduleSelectionListener can be registered yet, so
		// nothing is notified.
		restore.doClick();
		saveAsScript.addItemListener(this);
		autoSchedule.addItemListener(this);
		setLayout(new GridBagLayout());
		// Offset panel from left, also make it fill
		Utils.addRow(this , null , panel , true);
		// Alerts are not configurable for snap backups
		if( !isSnapBackup ){
			Utils.addRow(this , null , configureAlertC , true);
		}
		Utils.fillRemaining(this);
	}
    public void setSaveAsEnabled(boolean enabled) {
        saveAsScript.setEnabled(enabled);
    }

	public void addScheduleSelectionListener(ScheduleSelectionListener l) {
		// Holds a single listener; a later call replaces the earlier one, and setListener writes
		// the same field.
		listener = l;
	}
	/**
	 * Only SELECTED events count; the DESELECTED event the ButtonGroup fires for the previously
	 * chosen button is ignored. The code is taken from which button is selected, not from the
	 * event source, so choosing save as script gives 8 and calls selectionChanged(8).
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED)
		{
			// 2 = run immediately, 1 = schedule, 8 = save as script, 16 = automatic copy
			selection = 2;
			if(schedule.isSelected())
				selection = 1;
			else if(saveAsScript.isSelected())
				selection = 8;
			else if(autoSchedule.isSelected())
				selection = 16;
			if (listener != null)
				listener.selectionChanged(selection);
		}
	}

	/**
	 * Get the selection of the option which user wants to go ahead with.
	 * 
	 * @return true : if Run Immediate else false
	 */
	public boolean isRunImmediateJobSelected() {
		// True when the stored code is 2 or, failing that, when restore is selected; the other
		// three queries follow the same pattern with their own code and button.
		if(selection==2)
			return true;
		if( restore.isSelected() == true ) return true;
		return false;
	}
	public boolean isScheduleSelected()
	{
		if(selection==1)
			return true;
		if( schedule.isSelected() ) return true;
		return false;
	}
	public boolean isSaveAsSelected()
	{
		if(selection==8)
			return true;
		if( saveAsScript.isSelected() ) return true;
		return false;
	}
	public boolean isAutoScheduleSelected()
	{
		if(selection==16)
			return true;
		if( autoSchedule.isSelected() ) return true;
		return false;
	}
	public boolean isUserInputValid() {
    	// Always returns true; no field is checked.
    	return true;
	}
	/**
	 * Clears every non-primitive instance field by reflection, including the buttons and listener; the
	 * panel cannot be used after this call.
	 */
	public void collectGarbage() {
		try {
			// Only fields declared by the runtime class are visited, so in a subclass this panel's
			// own fields are not reached; primitives such as selection and isSnapBackup and the
			// static borderTitle are left alone.
			Field[] fields = this.getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getType().isPrimitive() == false && !Modifier.isStatic(fields[i].getModifiers())) {
					// An exception stops the loop at that field, and the fields after it keep
					// their values.
					fields[i].set(this , null);
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * @return Returns the listener.
	 */
	public ScheduleSelectionListener getListener() {
		return listener;
	}
	/**
	 * @param listener
	 *            The listener to set.
	 */
	public void setListener(ScheduleSelectionListener listener) {
		this.listener = listener;
	}
	/**
	 * @return Returns the restore.
	 */
	public JRadioButton getRestore() {
		return restore;
	}
	/**
	 * @param restore
	 *            The restore to set.
	 */
	public void setRestore(JRadioButton restore) {
		// Only swaps the field: the button already placed in the panel, the group and the listener
		// wiring stays there, while isRunImmediateJobSelected reads the new object; the other
		// button setters behave the same way.
		this.restore = restore;
	}
	/**
	 * @return Returns the schedule.
	 */
	public JRadioButton getSchedule() {
		return schedule;
	}
	/**
	 * @param schedule
	 *            The schedule to set.
	 */
	public void setSchedule(JRadioButton schedule) {
		this.schedule = schedule;
	}
	/**
	 * @return Returns the selection.
	 */
	public int getSelection() {
		return selection;
	}
	/**
	 * @param selection
	 *            The selection to set.
	 */
	public void setSelection(int selection) {
		// Changes the code without touching any button and without notifying the listener.
		this.selection = selection;
	}
	
	public JRadioButton getSaveAsScript() {
		return saveAsScript;
	}
	public void setSaveAsScript(JRadioButton saveAsScript) {
		this.saveAsScript = saveAsScript;
	}
	public JRadioButton getAutoSchedule() {
		return autoSchedule;
	}
	public void setAutoSchedule(JRadioButton autoSchedule) {
		this.autoSchedule = autoSchedule;
	}
	public long getAlertId()
	{
		// The alert panel is created even for snap backups, where it is not added to the layout,
		// so this still returns its value.
		return configureAlertC.getAlertId();		
	}
	public int getDespoolInterval()
	{
		return deSpoolInterval.getInt();
	}
}

/*
 * Presents Run Immediately, Schedule and, where supported, Save as Script radio buttons together
 * with an alert panel. Each radio selection updates a selection code and forwards it to the single
 * registered listener. The owning dialog reads the choice through the is*Selected queries and
 * copies it, with the alert ID, into the shared RestoreOptionsArgument via
 * updateRestoreArgumentsWithUserInput. collectGarbage clears the panel's references when the
 * dialog is torn down.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.alert.AlertJobPanel;
import telnerex.commcell.CommCellAware;
import telnerex.components.ScheduleSelectionListener;
import telnerex.components.StringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessage;

import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class JobInitiationPanel extends JPanel implements ItemListener
{
	/**
	 * Shared with the owning dialog; this panel writes the initiation flags and the alert ID into
	 * it.
	 */
	public RestoreOptionsArgument arg;
	/**
	 * Only one listener is held; a later registration replaces the earlier one.
	 */
	private ScheduleSelectionListener listener;
	private JRadioButton schedule = new JRadioButton(StringBank.SCHEDULE.getI18n());
	private JRadioButton restore = new JRadioButton(StringBank.RUN_IMMIDIATE.getI18n());
	private JRadioButton saveAsScript = new JRadioButton(CommonStringBank.Save_as_a_Script.getI18n());
	private AlertJobPanel configureAlertC = new AlertJobPanel(CommCellAware.OLD_SCHEDULE,4);
	/**
	 * Static, so the label is resolved once when the class loads.
	 */
	private static String borderTitle = StringBank.JOB_INITATION.getI18n();
	// 1 = schedule, 2 = run immediately, 8 = save as script, -1 = none yet
	private int selection = -1;
	
	public JobInitiationPanel(RestoreOptionsArgument arg)
	{
		this.arg = arg;
		initPanel();
	}

	private void initPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(borderTitle));

		Utils.addRow(panel,null, restore, true);
		Utils.addRow(panel,null, schedule);

		ButtonGroup group = new ButtonGroup();
		group.add(schedule);
		group.add(restore);

		// The save-as row appears only when the app type supports it, is not the wizard case (ID
		// 0) and is not 41; otherwise that button is neither shown nor grouped and has no item
		// listener.
		if(GUIMessage.isSaveAsScriptForRestoreSupported(arg.getAppTypeId()) && !isFromWizard() && arg.getAppTypeId() != 41)
		{
			Utils.addRow(panel,null, saveAsScript, true);
			group.add(saveAsScript);
			saveAsScript.addItemListener(this);
		}
		schedule.addItemListener(this);
		restore.addItemListener(this);
		// Listeners are attached first so this click fires itemStateChanged and sets selection to
		// 2; no listener is registered yet when this runs from the constructor.
		restore.doClick();

		setLayout(new GridBagLayout());
		Utils.addRow(this,null,panel, true);
		Utils.addRow(this,null,configureAlertC, true);
		Utils.fillRemaining(this);
	}

	//enable the check of "save as"
	public void setSaveAsEnabled(boolean enabled){
		saveAsScript.setEnabled(enabled);
	}
	
	private boolean isFromWizard()
	{
		if(arg.getAppTypeId() == 0)
		{
			return true;
		}
		return false;
	}

	public void addScheduleSelectionListener(ScheduleSelectionListener listener)
	{
		this.listener = listener;
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Only SELECTED events count, so the deselection of the previous button is ignored and
		// each switch gives one listener call; clicking Schedule sets the code to 1.
		if(e.getStateChange() == ItemEvent.SELECTED)
		{
			selection = 2;
			
			if(schedule.isSelected()) {
				selection = 1;
			}
			else if(saveAsScript.isSelected()){
				selection = 8;
			}
			if(listener != null){
				listener.selectionChanged(selection);
			}
		}
	}

	public boolean isRunImmediateJobSelected()
	{
		// Each query accepts either the stored code or the live button state.
		if(selection == 2) {
			return true;
		}
		if (restore.isSelected()) { return true; }
		return false;
	}

	public boolean isScheduleSelected()
	{
		if(selection == 1) {
			return true;
		}
		if (schedule.isSelected()) { return true; }
		return false;
	}
	public boolean isSaveAsSelected()
	{
		if(selection == 8) {
			return true;
		}
		if (saveAsScript.isSelected()) { return true; }
		return false;
	}
	public boolean isUserInputValid()
	{
		return true;
	}
	public void updateRestoreArgumentsWithUserInput()
	{
		// Modes are checked in the order run immediately, schedule, save as. After setSelection(1)
		// while Run Immediately is still selected, both queries return true and run immediately
		// wins.
		if (isRunImmediateJobSelected())
		{
			arg.setRunImmediateJobSelected(true);
			arg.setScheduleSelected(false);
			arg.setSaveAsSelected(false);
		}
		else if (isScheduleSelected())
		{
			arg.setScheduleSelected(true);
			arg.setRunImmediateJobSelected(false);
			arg.setSaveAsSelected(false);
		}
		else if(isSaveAsSelected())
		{
			arg.setSaveAsSelected(true);
			arg.setScheduleSelected(false);
			arg.setRunImmediateJobSelected(false);
		}
		// The alert ID is written whatever the mode, even when no flag was changed.
		arg.setAlertId(getAlertId());
	}

	public void collectGarbage() {

		Field[] declaredFields;
		try {
			// Nulls every non-primitive instance field of the runtime class, including arg, the listener
			// and the buttons. The panel cannot be used after this, and failures are ignored.
			declaredFields = getClass().getDeclaredFields();
			for (int i=0;i<declaredFields.length;i++) {
				if(!declaredFields[i].getType().isPrimitive() && !Modifier.isStatic(declaredFields[i].getModifiers())){
					declaredFields[i].set(this, null);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * @return Returns the listener.
	 */
	public ScheduleSelectionListener getListener()
	{
		return listener;
	}
	/**
	 * @param _listener The listener to set.
	 */
	public void setListener(ScheduleSelectionListener _listener)
	{
		this.listener = _listener;
	}
	/**
	 * @return Returns the schedule.
	 */
	public JRadioButton getSchedule()
	{
		return schedule;
	}
	/**
	 * @param _schedule The schedule to set.
	 */
	public void setSchedule(JRadioButton _schedule)
	{
		this.schedule = _schedule;
	}
	/**
	 * @return Returns the restore.
	 */
	public JRadioButton getRestore()
	{
		return restore;
	}
	/**
	 * @param _restore The restore to set.
	 */
	public void setRestore(JRadioButton _restore)
	{
		this.restore = _restore;
	}
	/**
	 * @return Returns the saveAsScript.
	 */
	public JRadioButton getSaveAsScript()
	{
		return saveAsScript;
	}
	/**
	 * @param _saveAsScript The saveAsScript to set.
	 */
	public void setSaveAsScript(JRadioButton _saveAsScript)
	{
		this.saveAsScript = _saveAsScript;
	}
	/**
	 * @return Returns the selection.
	 */
	public int getSelection()
	{
		return selection;
	}
	/**
	 * @param _selection The selection to set.
	 */
	public void setSelection(int _selection)
	{
		// Changes the code without touching the buttons or notifying the listener.
		this.selection = _selection;
	}

	public long getAlertId()
	{
		return this.configureAlertC.getAlertId();
	}

	public void setDefaultOption(JRadioButton button)
	{
		if (button != null)
		{
			// doClick runs the same path as a user click, updating selection and notifying the
			// listener; null is ignored.
			button.doClick();
		}
	}
}

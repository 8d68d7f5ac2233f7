/*
 * Shows a checkbox that switches an entity away from its default enabled state. Once it is
 * switched, a button opens TimeSelectionDialogXML to pick when the change takes effect. The chosen
 * time and zone are kept in time and timeZoneId, where 0 means no delay. They are also kept in an
 * ActivityControlOptions object that seeds the dialog each time it opens. Listeners hear of
 * changes through CHECKBOX_CHANGED events whose new value is isDefault(), and getTime and
 * getTimeZoneId report 0 while the panel is at its default.
 */
package telnerex.commcell;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.CvEntities.CVDate;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimeSelectionPanel extends JPanel 
{

	private JCheckBox enableEntityCB;
	private JButton enableBt;
	private JLabel enableTextLabel;

	private ActivityControlOptions activityControlOptions;
	private boolean isEnabledDefault;
	private long time = 0;
	private long timeZoneId = 0;
	public static final String CHECKBOX_CHANGED = "Checkbox Changed";
	public static final String TEXTAREA_CHANGED = "TextArea Changed";
		
	//this method will also set the "Enable entity at" label to be displayed on screen as well as the Enable Button
	private void updateButton()
	{
		//if panel is disabled, even button will be disabled
		enableBt.setEnabled(enableEntityCB.isEnabled());
		
		//Button's visibility will be on only when user input is not the default value
		enableBt.setVisible(enableEntityCB.isSelected() != isEnabledDefault);
		enableTextLabel.setVisible(enableEntityCB.isSelected() != isEnabledDefault);
		
		// The text is refreshed only away from the default and with a stored time, so a zero time
		// leaves whatever text the label already had.
		if (!isDefault() && 0!= time)
		{
			enableTextLabel.setText(getEnableText(time, timeZoneId));
		}
	}
	
	public TimeSelectionPanel(final IContext context, String EntityType,String enableLabel,final String timeSelectionDialogTitle, long time, long timeZoneId, boolean enabledDefaultValue)
	{
		setLayout(new FlowLayout(FlowLayout.LEFT));
		
		enableEntityCB = new JCheckBox(EntityType);
		enableBt = new JButton(enableLabel);
		enableTextLabel = new JLabel();
		
		this.isEnabledDefault = enabledDefaultValue;
		this.time = time;
		this.timeZoneId = timeZoneId;
		
		add(enableEntityCB);
		add(enableBt);
		add(enableTextLabel);
		
		activityControlOptions = new ActivityControlOptions();
		activityControlOptions.setEnableActivityType(true);
		// A non-zero starting time marks the delay option on in the options that are handed to the
		// dialog.
		activityControlOptions.setEnableAfterADelay(0 != time);
		
		CVDate dateTime = new CVDate();
		dateTime.setTime((int)time);
		dateTime.setTimeZoneID((int)timeZoneId);
		
		activityControlOptions.setDateTime(dateTime);
		
		// A positive stored time means the entity was already switched away from its default, so
		// the checkbox starts in the non-default state. For example, default false with time 5000
		// gives selected true, which shows the button and label.
		setSelected(time > 0 ? !enabledDefaultValue : enabledDefaultValue);
		
		enableBt.setEnabled(enableEntityCB.isEnabled());
		enableBt.setVisible(enableEntityCB.isSelected() != enabledDefaultValue);
		enableTextLabel.setVisible(!isDefault());
		
		enableEntityCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent action)
			{
				updateButton();
				// An old value of null makes the event fire even when isDefault() has not changed.
				firePropertyChange(CHECKBOX_CHANGED, null, isDefault());
			}
		});
		
		enableBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent action)
			{
				// The dialog shares this panel's options object, so it opens on the last time
				// chosen here.
				TimeSelectionDialogXML dialog = new TimeSelectionDialogXML(context, timeSelectionDialogTitle, activityControlOptions);
				dialog.initComponents(enableTextLabel.getLocationOnScreen());
				dialog.setVisible(true);
				
				if(dialog.isOk)
				{
					if(null != dialog && dialog.getEnableAfterDelay())
					{
						activityControlOptions.setDateTime(dialog.cvDate);
						TimeSelectionPanel.this.time = dialog.cvDate.getTime();
						
						TimeSelectionPanel.this.timeZoneId = dialog.cvTimeZone.getTimeZoneID();
						
						enableTextLabel.setVisible(true);
						enableTextLabel.setText(getEnableText(TimeSelectionPanel.this.time,TimeSelectionPanel.this.timeZoneId));	
					}
					else
					{
						// With the delay unchecked, time and zone fall back to 0, the no-delay
						// value.
						TimeSelectionPanel.this.time = 0;
						TimeSelectionPanel.this.timeZoneId = 0;
						enableTextLabel.setText("");
					}
					enableTextLabel.setToolTipText(enableTextLabel.getText());
					
					firePropertyChange(CHECKBOX_CHANGED, null, isDefault());
				}
			}
		});//ActionListener 
	} // TimeSelectionPanel()
	
	/**
	 * Prefixes the localized label to endTime formatted as a local date string, taking the zone
	 * from the panel's timeZoneId field.
	 */
	public String getEnableText(long endTime, long endTimeZoneId)
	{
		return CommcellStringBank.Enable_At.getI18n() + " " + Utilities.getDateStringLocalTime(endTime, timeZoneId); 
	}
	
	public long getTime()
	{
		if(!isDefault())
		{
			return time;
		}
		
		return 0;
	} // getTime()

	public long getTimeZoneId()
	{
		if(!isDefault())
		{
			return timeZoneId;
		}
		return 0;
	}
	
	/**
	 * A disabled checkbox counts as default whatever its selection, so getTime and getTimeZoneId
	 * then return 0.
	 */
	public boolean isDefault()
	{
		if( !enableEntityCB.isEnabled() )
			return true;
		
		return enableEntityCB.isSelected() == isEnabledDefault;
	} // isDefault()
	
	/**
	 * Updates the button and label without firing CHECKBOX_CHANGED.
	 */
	public void setSelected(boolean newState)
	{
		enableEntityCB.setSelected(newState);
		//if user is explicitly setting the value,then there is no need fire the changed event
		updateButton();
	} // setSelected()
	
	@Override
	public void setEnabled(boolean newState)
	{
		enableEntityCB.setEnabled(newState);
		updateButton();
	} // setEnabled()

} // TimeSelectionPanel()

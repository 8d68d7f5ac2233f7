/*
 * Edits an exception to a weekly schedule: a week offset and a weekday, switched on by a checkbox,
 * plus an optional custom calendar. Both constructors run init, which fills the combos, lays them
 * out and then loads the given ScheduleAdvancedOptions into them. On OK, getAdvancedOptions writes
 * the combo choices back into that same options object, or resets it when the checkbox is clear.
 * Callers read the chosen calendar separately, through getSelectedCustomCalendarId and
 * getSelectedCustomCalendarName.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.ScheduleAdvancedOptions;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.finmonths.CustomCalendarComboWrapper;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class ScheduleAdvancedOptionsDialog extends PropertyDialog2 {

	private static final String CUSTOM_CALENDAR_ = OldscheduleStringBank.Custom_Calendar7.getI18n();
	
	private JCheckBox  uiExceptCb = new JCheckBox(OldscheduleStringBank.Except.getI18n());
    private JSLabel   uiMonthLb = new JSLabel(OldscheduleStringBank.of_the_month.getI18n());
    private JComboBox uiWeekOffsetCombo = new JComboBox();
    private JComboBox uiWeekdaysCombo = new JComboBox();
    private ScheduleAdvancedOptions advancedOptions = null;
    
    private CustomCalendarComboWrapper customCalendarComboWrapper;
    
    private int customCalendarId;
    
    /**
     * Only a non-null options object whose isSet is true ticks the checkbox and moves the combos.
     * Otherwise the checkbox and combos keep their current state. An id that matches no combo item
     * leaves that combo's selection unchanged.
     */
    public void setAdvancedOptions(ScheduleAdvancedOptions advancedOptions) {
        this.advancedOptions = advancedOptions;
        if(this.advancedOptions != null && this.advancedOptions.isSet()) {
            uiExceptCb.setSelected(true);
           
            // Items are matched by IdNameItem id, not by index, because the weekday combo's order
            // differs from its ids. For example, a second id of 7 selects index 8.
            for (int i=0; i < uiWeekOffsetCombo.getItemCount (); i++)
                    if (((IdNameItem)uiWeekOffsetCombo.getItemAt (i)).getId () == advancedOptions.getFirstId ())
                        uiWeekOffsetCombo.setSelectedIndex (i);

            for (int i=0; i < uiWeekdaysCombo.getItemCount (); i++)
                    if (((IdNameItem)uiWeekdaysCombo.getItemAt (i)).getId () == advancedOptions.getSecondId ())
                        uiWeekdaysCombo.setSelectedIndex (i);
        }
    }
    
    /**
     * Mutates and returns the stored object, so advancedOptions must be non-null here. The ids
     * stored are item ids, not combo indexes.
     */
    public ScheduleAdvancedOptions getAdvancedOptions() {
    	if(uiExceptCb.isSelected()) {
            this.advancedOptions.setFirstId(((IdNameItem)uiWeekOffsetCombo.getSelectedItem()).getId());
            this.advancedOptions.setSecondId(((IdNameItem)uiWeekdaysCombo.getSelectedItem()).getId());
    	} else {
            this.advancedOptions.reset();
    	}
        return this.advancedOptions;
    }

    public ScheduleAdvancedOptionsDialog(Dialog parent, ScheduleAdvancedOptions adv, int customCalendarId) {
        super(CommCellAware.OLD_SCHEDULE, parent);
        init(adv, customCalendarId);        
    }
    
    public ScheduleAdvancedOptionsDialog(ScheduleAdvancedOptions adv, int customCalendarId) {
    	super(CommCellAware.OLD_SCHEDULE);
        init(adv, customCalendarId);
    }

    /**
     * customCalendarId is stored before initComponents, which preselects it in the wrapper. The
     * combos are filled before setAdvancedOptions so that its id matching finds the items.
     */
    private void init(ScheduleAdvancedOptions adv, int customCalendarId) {
        setTitle(OldscheduleStringBank.Exceptions_of_the_Weekly_Schedule666.getI18n());
        this.customCalendarId = customCalendarId;
        initComponents();
        layoutDialog();
        setAdvancedOptions(adv);
        // Reassigns the same adv that setAdvancedOptions already stored, even when it is null or
        // not set.
        this.advancedOptions = adv;
        pack();
        
        // Help module index 0 supplies both the help title and the extension that goes into the
        // topic id.
        int idx = 0;
        String helpId =  Utilities.getHelpModuleTitle(idx);
        String locId  = Utilities.getHelpModuleExtension(idx);
        createHelpBroker(helpId);
        setCurrentID("english-en-us-"+locId+"-NO_TOCHEADINGS.txt-ExceptionsoftheWeeklySchedule");
    }
    
    /**
     * Ids carry the offset meaning stored in the options: 0 to 3 are first to fourth and 4 is
     * last.
     */
    private void initComponents() {
        // 0 = first 1 = second 2 = third 3 = fourth 4 = last
        uiWeekOffsetCombo.addItem(new IdNameItem(0, StringBank.FIRST_1.getI18n ()));
        uiWeekOffsetCombo.addItem(new IdNameItem(1, OldscheduleStringBank.Second.getI18n ()));
        uiWeekOffsetCombo.addItem(new IdNameItem(2, OldscheduleStringBank.Third.getI18n ()));
        uiWeekOffsetCombo.addItem(new IdNameItem(3, OldscheduleStringBank.Fourth.getI18n ()));
        uiWeekOffsetCombo.addItem(new IdNameItem(4, StringBank.LAST_1.getI18n ()));

        // 0 = Mon 1 = Tue 2 = Wed 3 = Thu 4 = Fri 5 = Sat 6 = Sun 7 = any day 8 = weekdays 9 = weekends
        uiWeekdaysCombo.addItem(new IdNameItem(0, StringBank.MONDAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(1, StringBank.TUESDAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(2, StringBank.WEDNESDAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(3, StringBank.THURSDAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(4, StringBank.FRIDAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(5, StringBank.SATURDAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(6, StringBank.SUNDAY_1.getI18n ()));
        // Weekdays (id 8) is listed before any day (id 7), so index and id differ at positions 7
        // and 8.
        uiWeekdaysCombo.addItem(new IdNameItem(8, OldscheduleStringBank.Weekdays.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(7, StringBank.DAY_1.getI18n ()));
        uiWeekdaysCombo.addItem(new IdNameItem(9, OldscheduleStringBank.Weekends.getI18n ()));
        
        // The wrapper uses this dialog's context and starts on the calendar id passed to the
        // constructor.
        customCalendarComboWrapper = new CustomCalendarComboWrapper(getContext(), BaseFrame.instance());
        customCalendarComboWrapper.setSelectedCalendar(customCalendarId);
    }
    
    private void layoutDialog() {
        
        JPanel cp = getCenterPanel();
        cp.setLayout(new BorderLayout());
        JPanel panel = new JPanel(new GridBagLayout());
        cp.add(panel, BorderLayout.NORTH);
        
        
        // The TogglePanel is built around the checkbox, and the option rows below are added inside
        // it.
        TogglePanel tPanel = new TogglePanel(uiExceptCb);
        tPanel.setLayout(new GridBagLayout());

        // each row is a separate horizontal box
        Box box1 = new Box(BoxLayout.X_AXIS);
        int gap = 10;
        box1.add(uiWeekOffsetCombo);
        box1.add(Box.createHorizontalStrut(gap));
        box1.add(uiWeekdaysCombo);
        box1.add(Box.createHorizontalStrut(gap));
        box1.add(uiMonthLb);
        
        
        Box box2 = new Box(BoxLayout.X_AXIS);
        box2.add(customCalendarComboWrapper.getCalendarLabel());
        box2.add(Box.createHorizontalStrut(gap));
        box2.add(customCalendarComboWrapper.getCalendarCombo());
        
        
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx=1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(5,5,5,5);
        
        tPanel.add(box1, gbc);
        
        // The calendar row is shown only when the wrapper asks for it. The wrapper exists either
        // way, so getSelectedCustomCalendarId still returns the preselected or chosen id.
        if (customCalendarComboWrapper.needToShowCalendarCombo()){
        	tPanel.add(box2, gbc);
        }
        
        
        
        gbc = new GridBagConstraints();
        gbc.weightx=1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(12, 10, 6, 20);        
        panel.add(tPanel, gbc);
        
        
    }
    
       
    @Override
    public void okButtonActionPerformed(ActionEvent evt) {
        // The options are collected from the combos before the superclass handles OK.
        advancedOptions = getAdvancedOptions();
        super.okButtonActionPerformed(evt);
    }

	public int getSelectedCustomCalendarId() {
		return customCalendarComboWrapper.getSelectedCalendar();
	}

	
	public String getSelectedCustomCalendarName() {
		// Returns an empty string when no wrapper exists. Otherwise the wrapper supplies the name
		// of the selected calendar.
		if (customCalendarComboWrapper != null){
			return customCalendarComboWrapper.getSelectedCalendarName();
		}
		return "";
	}

    
}

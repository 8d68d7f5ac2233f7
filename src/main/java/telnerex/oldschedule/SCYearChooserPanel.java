package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.features.finmonths.CustomCalendarComboWrapper;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Two-mode chooser for a yearly schedule: a fixed day of a month, or an nth weekday of a month. It
 * reads and writes slots 1 to 4 of a ScheduleViewItem's values, and clears slot 0.
 */
public class SCYearChooserPanel extends JPanel implements ActionListener {
	
	public static final String DAY =       OldscheduleStringBank.day.getI18n();
    public static final String DATE =      OldscheduleStringBank.date.getI18n();
    
    private CustomCalendarComboWrapper customCalendarComboWrapper = null;

    public static final String[] dayCountStrings = {	
    	StringBank.FIRST_2.getI18n(),
        StringBank.SECOND_1.getI18n(),
        StringBank.THIRD_1.getI18n(),
        StringBank.FOURTH_1.getI18n(),
        StringBank.LAST_2.getI18n()
    };
    public static final String[] dayStrings = {
        StringBank.MONDAY_1.getI18n(),
        StringBank.TUESDAY_1.getI18n(),
        StringBank.WEDNESDAY_1.getI18n(),
        StringBank.THURSDAY_1.getI18n(),
        StringBank.FRIDAY_1.getI18n(),
        StringBank.SATURDAY_1.getI18n(),
        StringBank.SUNDAY_1.getI18n(),
        StringBank.WEEKDAY_1.getI18n(),
        StringBank.DAY_1.getI18n(),
        StringBank.WEEKEND_DAY_1.getI18n(),
    };
    public static final String[] monthStrings = {
        StringBank.JANUARY_1.getI18n(),
        StringBank.FEBRUARY_1.getI18n(),
        StringBank.MARCH_1.getI18n(),
        StringBank.APRIL_1.getI18n(),
        StringBank.MAY_1.getI18n(),
        StringBank.JUNE_1.getI18n(),
        StringBank.JULY_1.getI18n(),
        StringBank.AUGUST_1.getI18n(),
        StringBank.SEPTEMBER_1.getI18n(),
        StringBank.OCTOBER_1.getI18n(),
        StringBank.NOVEMBER_1.getI18n(),
        StringBank.DECEMBER_1.getI18n(),
    };

    public SCYearChooserPanel() {
        initComponents();
        layoutPanel();
    }

    /**
     * initialize the components that need to be specially
     * instantiated
     */
    private void initComponents () {
    	initCustomCalendarComboWrapper();
    	
    	uiYearsDateRb.setText(OldscheduleStringBank.On_Day.getI18n());
        uiYearsDateRb.setMnemonic('A');
        uiYearsDateMonthCombo.addActionListener(this);

        uiYearsDateDayNtf.setMinimumSize(new Dimension(40,20));

        uiWeekdayOfMonthRb.setText(OldscheduleStringBank.On_the.getI18n());
        uiWeekdayOfMonthRb.setMnemonic('t');
        uiOfLb.setText(OldscheduleStringBank.of.getI18n());
        uiOfLb.setForeground(Color.black);

        GregorianCalendar calendar = new GregorianCalendar();
        int day =                    calendar.get(Calendar.DAY_OF_MONTH);
        // getMonthIndexFromCalendar maps Calendar.MONTH (0 to 11) to the combo index, so the panel
        // opens on today's month. Today's day goes into the day field.
        int monthIndex =             getMonthIndexFromCalendar(calendar.get(Calendar.MONTH));

        uiYearsDateDayNtf.setText(String.valueOf(day));
        uiYearsDateMonthCombo.setSelectedIndex(monthIndex);
        uiMonthsCombo.setSelectedIndex(monthIndex);

        ButtonGroup bg = new ButtonGroup();
        bg.add(uiYearsDateRb);
        bg.add(uiWeekdayOfMonthRb);

        uiYearsDateRb.setActionCommand(DATE);
        uiWeekdayOfMonthRb.setActionCommand(DAY);

        uiYearsDateRb.addActionListener(this);
        uiWeekdayOfMonthRb.addActionListener(this);

        uiYearsDateRb.setSelected(true);
        // The date radio starts selected, so the weekday row, its month combo and the custom
        // calendar combo start disabled.
        yearsDayFieldsSetEnabled(false);
    }
    
    private void initCustomCalendarComboWrapper(){
    	customCalendarComboWrapper = new CustomCalendarComboWrapper(CommCellAware.OLD_SCHEDULE, BaseFrame.instance());
    }
    
    /**
     * lay out the panel
     */
    private void layoutPanel() {
    	
        int gap = 10;
        
        // one horizontal box per row
        Box box0 = new Box(BoxLayout.X_AXIS);
        box0.add(uiYearsDateRb);
        box0.add(Box.createHorizontalStrut(gap));
        box0.add(uiYearsDateDayNtf);
        box0.add(Box.createHorizontalStrut(gap));
        box0.add(uiOf1Lb);
        box0.add(Box.createHorizontalStrut(gap));
        box0.add(uiYearsDateMonthCombo);
        
        
        Box box1 = new Box(BoxLayout.X_AXIS);
        box1.add(uiWeekdayOfMonthRb);
        box1.add(Box.createHorizontalStrut(gap));
        box1.add(uiWeekOffsetCombo);
        box1.add(Box.createHorizontalStrut(gap));
        box1.add(uiWeekdayCombo);
        box1.add(Box.createHorizontalStrut(gap));
        box1.add(uiOfLb);
        box1.add(Box.createHorizontalStrut(gap));
        box1.add(uiMonthsCombo);
             
        
        
        Box box2 = new Box(BoxLayout.X_AXIS);
        box2.add(customCalendarComboWrapper.getCalendarLabel());
        box2.add(Box.createHorizontalStrut(gap));
        box2.add(customCalendarComboWrapper.getCalendarCombo());
        

        setLayout(new BorderLayout());
        JPanel panel = new JPanel(new GridBagLayout()); 
        add(panel, BorderLayout.NORTH);
        
        Utils.addRow(panel, null, box0, false);
        Utils.addRow(panel, null, box1, false);
        // The custom calendar row is added only when the wrapper asks for it. The wrapper's
        // enabled state is still toggled in yearsDayFieldsSetEnabled either way.
        if (customCalendarComboWrapper.needToShowCalendarCombo()){
        	Utils.addRow(panel, null, box2);
        }
    }

    /**
     * get the index of Month Combo from Calendar
     * @param calendarMonth the calendar month constant to find the number for
     * @return the index of month Combo for the calendar month
     */
    public int getMonthIndexFromCalendar(int calendarMonth) {
        // The month combos hold only twelve entries, indices 0 to 11. Any value that is not a
        // Calendar month constant falls through to 12.
        switch (calendarMonth) {
            case Calendar.JANUARY:
                return 0;

            case Calendar.FEBRUARY:
                return 1;

            case Calendar.MARCH:
                return 2;

            case Calendar.APRIL:
                return 3;

            case Calendar.MAY:
                return 4;

            case Calendar.JUNE:
                return 5;

            case Calendar.JULY:
                return 6;

            case Calendar.AUGUST:
                return 7;

            case Calendar.SEPTEMBER:
                return 8;

            case Calendar.OCTOBER:
                return 9;

            case Calendar.NOVEMBER:
                return 10;

            case Calendar.DECEMBER:
                return 11;

        }

        return 12;
    }

    /**
     * is called when switching between dates/days radiobuttons. handles
     * change of field sets.
     * @param enabled the state to set the compontents to.
     */
    public void yearsDayFieldsSetEnabled(boolean enabled) {
        uiWeekOffsetCombo.setEnabled(enabled);
        uiWeekdayCombo.setEnabled(enabled);
        uiOfLb.setEnabled(enabled);
        uiMonthsCombo.setEnabled(enabled);
        // The custom calendar combo follows the weekday mode, not the date mode. It is left out of
        // setEnabled(boolean) below.
        customCalendarComboWrapper.setEnabled(enabled);
    }

    /**
     * is called when switching between dates/days radiobuttons. handles
     * change of field sets.
     * @param enabled the state to set the compontents to.
     */
    public void yearsDateFieldsSetEnabled(boolean enabled) {
        uiYearsDateMonthCombo.setEnabled(enabled);
        uiYearsDateDayNtf.setEnabled(enabled);
    }

    /**
     * method for the ActionLIstener Interface
     * @param event the event that occured.
     */
    @Override
    public void actionPerformed (ActionEvent event) {
        if(DAY.equals(event.getActionCommand())) {
            yearsDayFieldsSetEnabled(true);
            yearsDateFieldsSetEnabled(false);
        } else if(DATE.equals(event.getActionCommand())) {
            yearsDayFieldsSetEnabled(false);
            yearsDateFieldsSetEnabled(true);
        } else if(event.getSource() == uiYearsDateMonthCombo) {
            // Changing the month caps the day field at that month's length. February allows 29 so
            // that a leap day can be entered in any year. The cap affects later edits only; a day
            // already typed, such as 31, is not reduced.
            switch(uiYearsDateMonthCombo.getSelectedIndex()) {
                case 0:     // January
                case 2:     // March
                case 4:     // May
                case 6:     // July
                case 7:     // August
                case 9:     // October
                case 11:    // December
                    uiYearsDateDayNtf.setMaxValue(31);
                    break;

                case 1:     // February
                    uiYearsDateDayNtf.setMaxValue(29);
                    break;

                case 3:     // April
                case 5:     // June
                case 8:     // September
                case 10:    // November
                    uiYearsDateDayNtf.setMaxValue(30);
                    break;

                default:
                    uiYearsDateDayNtf.setMaxValue(31);
                    break;
            }
        }
    }

    /**
     * updates the panel with values from the given schedule.
     * @param item the schedule to read the values from
     */
    public void setUpdated (ScheduleViewItem item) {
        // A positive day in values[2] means date mode. Zero or a negative value means weekday
        // mode, using values[3] (offset index) and values[4] (weekday index).
        if(item.values[2] > 0) {
            uiYearsDateRb.setSelected(true);
            uiWeekdayOfMonthRb.setSelected(false);
            yearsDayFieldsSetEnabled(false);
            yearsDateFieldsSetEnabled(true);

            // values[1] is a month bit mask. Only the lowest set month is shown; for example, 0x6
            // selects February.
            uiYearsDateMonthCombo.setSelectedIndex(getMonthIndex(item.values[1]));
            uiYearsDateDayNtf.setText(String.valueOf(item.values[2]));
        } else {
            uiWeekdayOfMonthRb.setSelected(true);
            uiYearsDateRb.setSelected(false);
            yearsDayFieldsSetEnabled(true);
            yearsDateFieldsSetEnabled(false);

            uiWeekOffsetCombo.setSelectedIndex(getDayCountIndex(item.values[3]));
            uiWeekdayCombo.setSelectedIndex(getDayIndex(item.values[4]));
            uiMonthsCombo.setSelectedIndex(getMonthIndex(item.values[1]));
        }
        // getCustomCalendar() must be non-null here, otherwise this line throws.
        customCalendarComboWrapper.setSelectedCalendar(item.getCustomCalendar().getId());
    }

    /**
     * get the Weekday Offset index. The stored value is used as the index unchanged.
     * @param arrayVal the value to update
     * @return the offset of the selected item
     */
    public int getDayCountIndex(int arrayVal) {
        // The offset index and the stored value are the same number: 0 = first through 4 = last,
        // matching the order of dayCountStrings.
        return arrayVal;
    }

    /**
     * corresponding parser method to getDayCountIndex(int). The index is used as the stored value unchanged.
     * @param minimumAge the index to translate to the value for the querry values to update.
     * @return the int that can be assigned to the query values
     */
    public int translateDayCountIndex(int minimumAge) {
        return minimumAge;
    }

    /**
     * get the Weekday index. The stored value is used as the index unchanged.
     * @param arrayVal the value to update
     * @return the offset of the selected item
     */
    public int getDayIndex(int arrayVal) {
        // The weekday index and the stored value are the same number, in dayStrings order: Monday
        // 0 through Sunday 6, then 7, 8 and 9 for the last three entries.
        return arrayVal;
    }

    /**
     * corresponding parser method to getDayIndex(int). The index is used as the stored value unchanged.
     * @param i the index to translate to the scheduleview value.
     * @return the integer value for the scheduleview
     */
    public int translateDayIndex(int i) {
        return i;
    }

    /**
     * helper function to get the indexed value for the correspoding
     * schedule view querry values.
     * @param arrayVal the month bit mask of the schedule.
     * @return the index for the correspont item in the combo box.
     */
    public int getMonthIndex(int arrayVal) {
        int monthIndex = 0;

        // All twelve bits set (0xFFF) is checked first; the combos have no every-month entry, so it
        // shows as index 0, January. If no bit is set, the result defaults to 0, which is January.
        if((arrayVal & 0x0000FFF) == 0x0000FFF) {
            monthIndex = 0;
        } else if((arrayVal & 0x0000001) == 0x0000001) {
            monthIndex = 0;
        } else if((arrayVal & 0x0000002) == 0x0000002) {
            monthIndex = 1;
        } else if((arrayVal & 0x0000004) == 0x0000004) {
            monthIndex = 2;
        } else if((arrayVal & 0x0000008) == 0x0000008) {
            monthIndex = 3;
        } else if((arrayVal & 0x0000010) == 0x0000010) {
            monthIndex = 4;
        } else if((arrayVal & 0x0000020) == 0x0000020) {
            monthIndex = 5;
        } else if((arrayVal & 0x0000040) == 0x0000040) {
            monthIndex = 6;
        } else if((arrayVal & 0x0000080) == 0x0000080) {
            monthIndex = 7;
        } else if((arrayVal & 0x0000100) == 0x0000100) {
            monthIndex = 8;
        } else if((arrayVal & 0x0000200) == 0x0000200) {
            monthIndex = 9;
        } else if((arrayVal & 0x0000400) == 0x0000400) {
            monthIndex = 10;
        } else if((arrayVal &0x0000800) == 0x0000800) {
            monthIndex = 11;
        }

        return monthIndex;
    }

    /**
     * method to translate monthIndex to the corresponding value for the
     * querry values in the query values.
     * @param minimumAge the index to translate to the value for the querry values
     * @return the int that can be assigned to the query values
     */
    public int translateMonthIndex(int minimumAge) {
        // Index n becomes bit 1 << n, for example 3 becomes 0x8. Index 12 becomes 0xFFF, all
        // months. An index outside 0 to 12 yields 0, meaning no month.
        int scheduleVal = 0x00000000;

        switch (minimumAge) {
            case 0:
                scheduleVal = 0x00000001;
                break;

            case 1:
                scheduleVal = 0x00000002;
                break;

            case 2:
                scheduleVal = 0x00000004;
                break;

            case 3:
                scheduleVal = 0x00000008;
                break;

            case 4:
                scheduleVal = 0x00000010;
                break;

            case 5:
                scheduleVal = 0x00000020;
                break;

            case 6:
                scheduleVal = 0x00000040;
                break;

            case 7:
                scheduleVal = 0x00000080;
                break;

            case 8:
                scheduleVal = 0x00000100;
                break;

            case 9:
                scheduleVal = 0x00000200;
                break;

            case 10:
                scheduleVal = 0x00000400;
                break;

            case 11:
                scheduleVal = 0x00000800;
                break;

            case 12:
                scheduleVal = 0x0000FFF;
                break;

        }

        return scheduleVal;
    }

    /**
     * writes the values of the panel into the given schedule. Updates all
     * querry fields.
     * @param queryValues the schedule to put the data in.
     */
    public void update(ScheduleViewItem queryValues) {
        if(uiYearsDateRb.isSelected()) {
            try {
                // If the day text fails to parse, values[2] falls back to 10. values[1] has
                // already been written, unless translateMonthIndex itself threw.
                queryValues.values[1] = translateMonthIndex(uiYearsDateMonthCombo.getSelectedIndex());
                queryValues.values[2] = Integer.parseInt(uiYearsDateDayNtf.getText());
            } catch(Exception e) {
                queryValues.values[2] = 10;
            }
            // Each mode zeroes the other mode's slots. setUpdated relies on values[2] == 0 to
            // recognise weekday mode.
            queryValues.values[3] = 0;
            queryValues.values[4] = 0;
        } else {
            queryValues.values[1] = translateMonthIndex(uiMonthsCombo.getSelectedIndex());
            queryValues.values[3] = translateDayCountIndex(uiWeekOffsetCombo.getSelectedIndex());
            queryValues.values[4] = translateDayIndex(uiWeekdayCombo.getSelectedIndex());
            queryValues.values[2] = 0;
        }
        queryValues.values[0] = 0;
        
        // The calendar is stored with an empty name; only the id is carried.
        IdNameItem idNameItem = new IdNameItem(customCalendarComboWrapper.getSelectedCalendar(), "");
        queryValues.setCustomCalendar(idNameItem);
        
    }

    // "Years Radiobuttons and comboboxes"
    private JRadioButton uiYearsDateRb = new JRadioButton();
    private JRadioButton uiWeekdayOfMonthRb = new JRadioButton();
    private SComboBox uiWeekOffsetCombo = new SComboBox(dayCountStrings, false);
    private SComboBox uiWeekdayCombo = new SComboBox(dayStrings, false);
    private JSLabel uiOfLb = new JSLabel();
    private SComboBox uiMonthsCombo = new SComboBox(monthStrings, false);
    private SComboBox uiYearsDateMonthCombo = new SComboBox(monthStrings, false);

    private JNumericTextField uiYearsDateDayNtf = new JNumericTextField("", new NumericDocument(1L, 31L));
    
    private JSLabel uiOf1Lb = new JSLabel(OldscheduleStringBank.of_month.getI18n());

    /**
     *
     * @param state the state to set the compontents to.
     */
    @Override
    public void setEnabled(boolean state) {
        uiYearsDateRb.setEnabled(state);
        uiWeekdayOfMonthRb.setEnabled(state);

        uiWeekOffsetCombo.setEnabled(state);
        uiWeekdayCombo.setEnabled(state);
        uiMonthsCombo.setEnabled(state);

        uiYearsDateMonthCombo.setEnabled(state);
        uiYearsDateDayNtf.setEnabled(state);


    }
}

/*
 * Builds the form for a monthly schedule: an every-N-months count, a choice between a fixed day of
 * the month and an nth-weekday rule, and an optional custom calendar combo. The constructor fills
 * defaults from today's date and then lays out the rows. The two radio buttons share a group, and
 * actionPerformed enables only the row that belongs to the chosen mode. setUpdated loads a
 * ScheduleViewItem into the controls and update writes them back, using values[0] for the month
 * interval, values[2] for the day of month, and values[3] and values[4] for the occurrence and
 * weekday indices. Four index hooks let a subclass remap combo positions between the item and the
 * display.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.features.finmonths.CustomCalendarComboWrapper;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * SCMonthChooserPanel gives the user options related to creating a
 * MONTHLY type of schedule.
 */
public class SCMonthChooserPanel extends JPanel implements ActionListener
{
    /**
     * Supplies the custom calendar label and combo. It is created at the end of initComponents, so
     * layoutPanel must run after that.
     */
    private CustomCalendarComboWrapper customCalendarComboWrapper;
    /**
     * Occurrence choices in the order the nth-weekday combo shows them; the fifth entry, at index
     * 4, is the last-occurrence choice.
     */
    public static final String[] dayCountStrings =
        new String[] { StringBank.FIRST_2.getI18n(), StringBank.SECOND_1.getI18n(),
                       StringBank.THIRD_1.getI18n(), StringBank.FOURTH_1.getI18n(),
                       StringBank.LAST_2.getI18n() };

    /**
     * The first seven entries run from Monday to Sunday, and the start-up selection in
     * initComponents depends on that order. The last three are weekday, day and weekend day, which
     * that selection never picks.
     */
    public static final String[] dayStrings = new String[] { StringBank.MONDAY_1.getI18n(),
                                                             StringBank.TUESDAY_1.getI18n(),
                                                             StringBank.WEDNESDAY_1.getI18n(),
                                                             StringBank.THURSDAY_1.getI18n(),
                                                             StringBank.FRIDAY_1.getI18n(),
                                                             StringBank.SATURDAY_1.getI18n(),
                                                             StringBank.SUNDAY_1.getI18n(),
                                                             StringBank.WEEKDAY_1.getI18n(),
                                                             StringBank.DAY_1.getI18n(),
                                                             StringBank.WEEKEND_DAY_1.getI18n() };

    /**
     * initComponents must run before layoutPanel because it creates the calendar wrapper whose
     * label and combo the layout adds.
     */
    public SCMonthChooserPanel()
    {
        initComponents();
        layoutPanel();
    }

    private void initComponents()
    {
        uiMonthsCountNtf.setPreferredSize( new Dimension( 40, 20 ) );
        uiMonthsCountNtf.setToolTipText( OldscheduleStringBank.Enter_no6_of_months.getI18n() );
        uiMonthsLb.setText( OldscheduleStringBank.Month3s4.getI18n());

        uiEveryLb.setText( StringBank.EVERY.getI18n() );
        uiEveryLb.setDisplayedMnemonic( 'E' );
        // Pressing the E mnemonic moves focus to the inner text field of the month count.
        uiEveryLb.setLabelFor( uiMonthsCountNtf.getTextField() );

        uiDayOffsetRb.setText( OldscheduleStringBank.On_Day.getI18n());
        uiDayOffsetRb.setMnemonic( 'A' );

        uiDayOffsetNtf.setPreferredSize( new Dimension( 40, 20 ) );

        // Defaults come from the current date. For example, on Wednesday the 17th the day field
        // shows 17, the occurrence combo selects its third entry and the weekday combo selects
        // Wednesday.
        GregorianCalendar today = new GregorianCalendar();
        int day = today.get( GregorianCalendar.DAY_OF_MONTH );
        uiDayOffsetNtf.setText( String.valueOf( day ) );

        uiWeekDayRb.setText( OldscheduleStringBank.On_the.getI18n());
        uiWeekDayRb.setMnemonic( 't' );

        // set nth weekday combo box.
        int week = today.get( GregorianCalendar.DAY_OF_WEEK_IN_MONTH ) -1 ;
        // DAY_OF_WEEK_IN_MONTH is 1-based, so it is shifted down by one. Days 29 to 31 give 5,
        // which lands on index 4, the last entry. The bounds check keeps an out-of-range value
        // from reaching setSelectedIndex.
        if ( week >= 0 && week < uiNthWeekdayCombo.getItemCount() )
            uiNthWeekdayCombo.setSelectedIndex( week );

        // set weekdays combo box
        week = today.get( GregorianCalendar.DAY_OF_WEEK );
        // Calendar numbers Sunday as 1 and Monday as 2, while dayStrings starts at Monday. So
        // Sunday maps to 6 and every other day to its number minus 2; Tuesday, which is 3, becomes
        // 1.
        week = ( 1 == week )? 6 : week - 2;
        if ( week >= 0 && week < uiWeekDaysCombo.getItemCount() )
            uiWeekDaysCombo.setSelectedIndex( week );

        // Grouping makes the two modes exclusive. The action commands set below are what
        // actionPerformed compares against.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add( uiWeekDayRb );
        buttonGroup.add( uiDayOffsetRb );

        uiWeekDayRb.setActionCommand(  "DAY" );
        uiDayOffsetRb.setActionCommand( "DATE" );

        // Date mode is the default, so the weekday combos start disabled to match it. setSelected
        // does not fire an ActionEvent, which is why the enable call is made explicitly.
        uiDayOffsetRb.setSelected( true );

        monthsDayFieldsSetEnabled( false );

        uiWeekDayRb.addActionListener( this );
        uiDayOffsetRb.addActionListener( this );

        customCalendarComboWrapper = new CustomCalendarComboWrapper(CommCellAware.OLD_SCHEDULE,
                                                                    BaseFrame.instance());
    }

    private void layoutPanel()
    {
        // The control grid sits in the NORTH slot so its rows stay at the top instead of
        // stretching when the panel grows.
        setLayout( new BorderLayout() );
        JPanel controlPanel = new JPanel( new GridBagLayout() );
        add( controlPanel, BorderLayout.NORTH );

        int hStrut = 10;
        Box everyMonthPanel = new Box( BoxLayout.X_AXIS );
        everyMonthPanel.add( uiEveryLb );
        everyMonthPanel.add( Box.createHorizontalStrut( hStrut ) );
        everyMonthPanel.add( uiMonthsCountNtf );
        everyMonthPanel.add( Box.createHorizontalStrut( hStrut ) );
        everyMonthPanel.add( uiMonthsLb );

        Box dateRow = new Box( BoxLayout.X_AXIS );
        dateRow.add( uiDayOffsetRb );
        dateRow.add( Box.createHorizontalStrut( hStrut ) );
        dateRow.add( uiDayOffsetNtf );

        Box dayRow = new Box( BoxLayout.X_AXIS );
        dayRow.add( uiWeekDayRb );
        dayRow.add( Box.createHorizontalStrut( hStrut ) );
        dayRow.add( uiNthWeekdayCombo );
        dayRow.add( Box.createHorizontalStrut( hStrut ) );
        dayRow.add( uiWeekDaysCombo );

        Box customCalendarPanel = new Box(BoxLayout.X_AXIS);
        customCalendarPanel.add(customCalendarComboWrapper.getCalendarLabel());
        customCalendarPanel.add(Box.createHorizontalStrut( hStrut ));
        customCalendarPanel.add(customCalendarComboWrapper.getCalendarCombo());

        // REMAINDER gives each row its own grid line, and weightx 1 with the WEST anchor keeps the
        // rows left-aligned. Only the insets change from row to row.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets( 12, 15, 6, 20 );
        controlPanel.add( everyMonthPanel, gbc );

        gbc.insets = new Insets( 6, 15, 4, 20 );
        controlPanel.add( dateRow, gbc );

        gbc.insets = new Insets( 4, 15, 6, 20 );
        controlPanel.add( dayRow, gbc );

        gbc.insets = new Insets( 6, 15, 6, 20 );
        // The calendar row is added only when the wrapper asks for it. The wrapper's selection is
        // still read and written by setUpdated and update either way.
        if(customCalendarComboWrapper.needToShowCalendarCombo())
          controlPanel.add(customCalendarPanel, gbc);
    }

    public void monthsDateFieldsSetEnabled( boolean enabled )
    {
        uiDayOffsetNtf.setEnabled( enabled );
    }

    /**
     * Enables the nth-weekday combo and the weekday combo together; the day-of-month field is
     * handled by the method above.
     */
    public void monthsDayFieldsSetEnabled( boolean enabled )
    {
        uiNthWeekdayCombo.setEnabled( enabled );
        uiWeekDaysCombo.setEnabled( enabled );
    }

    /**
     * Fired by either radio button. The command string tells which mode was picked, and the other
     * mode's controls are disabled so that only one row is editable.
     */
    public void actionPerformed( ActionEvent e )
    {
        if ( "DAY".equals( e.getActionCommand() ) )
        {
            monthsDayFieldsSetEnabled( true );
            monthsDateFieldsSetEnabled( false );
        }
        else if ( "DATE".equals( e.getActionCommand() ) )
        {
            monthsDayFieldsSetEnabled( false );
            monthsDateFieldsSetEnabled( true );
        }
    }

    /**
     * Text that cannot be parsed, such as an empty field, logs the stack trace and yields an
     * interval of 1.
     */
    public int getNoOfMonths()
    {
        try
        {
            return Integer.parseInt( uiMonthsCountNtf.getText() );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
            return 1;
        }
    }

    public boolean isDaySelected()
    {
        return uiWeekDayRb.isSelected();
    }

    public boolean isDateSelected()
    {
        return uiDayOffsetRb.isSelected();
    }

    /**
     * A positive day of month selects date mode, while zero or less means the item uses the
     * nth-weekday rule. Enablement is set by hand because setSelected on the radio buttons does
     * not fire actionPerformed.
     */
    public void setUpdated( ScheduleViewItem u  )
    {
        uiMonthsCountNtf.setText( String.valueOf( u.values[0] ) );

        if ( u.values[2] > 0 )
        {
            uiDayOffsetNtf.setText( String.valueOf( u.values[2] ) );
            uiDayOffsetRb.setSelected( true );
            uiWeekDayRb.setSelected( false );
            monthsDayFieldsSetEnabled( false );
            monthsDateFieldsSetEnabled( true );
        }
        else
        {
            // The stored indices first pass through the get hooks, which must be the inverse of
            // the translate hooks that update uses.
            uiNthWeekdayCombo.setSelectedIndex( getOccuranceIndex( u.values[3] ) );
            uiWeekDaysCombo.setSelectedIndex( getMonthIndex( u.values[4] ) );
            uiDayOffsetRb.setSelected( false );
            uiWeekDayRb.setSelected( true );
            monthsDayFieldsSetEnabled( true );
            monthsDateFieldsSetEnabled( false );
        }
        // The item's custom calendar must be non-null, since its id is read directly.
        customCalendarComboWrapper.setSelectedCalendar(u.getCustomCalendar().getId());
    }

    /**
     * Writes the form into the item. The fields of whichever mode is not selected are zeroed, so
     * the positive values[2] test in setUpdated picks the right mode when the item is loaded
     * again.
     */
    public void update( ScheduleViewItem u )
    {
        try
        {
            u.values[0] = Integer.parseInt( uiMonthsCountNtf.getText() );
        }
        catch ( Exception ex )
        {
            // A count that cannot be parsed falls back to 1, the same default that getNoOfMonths
            // uses.
            u.values[0] = 1;
        }

        if ( isDateSelected() )
        {
            try
            {
                u.values[2] = Integer.parseInt( uiDayOffsetNtf.getText() );
            }
            catch ( Exception ex )
            {
                // A day that cannot be parsed falls back to 10, the text the field was constructed
                // with.
                u.values[2] = 10;
            }

            u.values[3] = 0;
            u.values[4] = 0;
        }
        else
        {
            u.values[3] = translateOccuranceIndex( uiNthWeekdayCombo.getSelectedIndex() );
            u.values[4] = translateMonthIndex( uiWeekDaysCombo.getSelectedIndex() );
            u.values[2] = 0;
        }

        // Only the calendar id is carried; the name is left empty.
        u.setCustomCalendar(new IdNameItem(customCalendarComboWrapper.getSelectedCalendar(), ""));
    }

    /**
     * Used to translate occurance index to some locale based index.
     * Override it in subclass whenever needed
     */
    public int getOccuranceIndex( int index )
    {
        return index;
    }

    /**
     * Used to translate month index to some locale based index.
     * Override it in subclass whenever needed
     */
    public int getMonthIndex( int index )
    {
        return index;
    }

    /**
     * Used to translate locale occurance index to some other index.
     * Override it in subclass whenever needed
     */
    public int translateOccuranceIndex( int index )
    {
        return index;
    }

    /**
     * Used to translate locale month index to some other index.
     * Override it in subclass whenever needed
     */
    public int translateMonthIndex( int index )
    {
        return index;
    }

    /**
     * Sets every month-mode control to the same state without checking which radio button is
     * selected. The calendar combo is not touched.
     */
    @Override
    public void setEnabled(boolean enable)
    {
        uiMonthsCountNtf.setEnabled(enable);
        uiDayOffsetRb.setEnabled(enable);
        uiDayOffsetNtf.setEnabled(enable);
        uiWeekDayRb.setEnabled(enable);
        uiNthWeekdayCombo.setEnabled(enable);
        uiWeekDaysCombo.setEnabled(enable);
    }

    /**
     * Created with the text 1 and a NumericDocument given the bounds 1 and 99.
     */
    private JNumericTextField uiMonthsCountNtf =
        new JNumericTextField( "1", new NumericDocument( 1, 99 ) );

    private JSLabel uiMonthsLb = new JSLabel();
    private JSLabel uiEveryLb = new JSLabel();
    private JRadioButton uiDayOffsetRb = new JRadioButton();
    /**
     * Starts at 10, but initComponents replaces that with today's day of month.
     */
    private JNumericTextField uiDayOffsetNtf =
        new JNumericTextField( "10", new NumericDocument( 1, 31 ) );
    private JRadioButton uiWeekDayRb = new JRadioButton();

    /**
     * Both combos are built from the static string arrays, so their indices match the positions in
     * dayCountStrings and dayStrings.
     */
    private SComboBox uiNthWeekdayCombo =
        new SComboBox( dayCountStrings, false );
    private SComboBox uiWeekDaysCombo =
        new SComboBox( dayStrings, false );
}

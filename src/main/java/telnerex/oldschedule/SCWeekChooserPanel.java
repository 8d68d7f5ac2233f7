/*
 * Builds the form for a weekly schedule: an every-N-weeks count with an Advanced button on the top
 * row, and a grid of seven day checkboxes below it. setUpdated copies a ScheduleViewItem into the
 * panel and update writes it back. The week count goes in values[0], and values[1] holds a day bit
 * mask with Sunday in bit 0 through Saturday in bit 6. Advanced options and a custom calendar id
 * are kept in fields between those calls. The Advanced button opens a dialog seeded with both and
 * takes back the calendar id it returns.
 */
package telnerex.oldschedule;

import telnerex.components.ScheduleAdvancedOptions;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.net.IdNameItem;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * SCWeekChooserPanel allows the user select weekly schedule options
 */

public class SCWeekChooserPanel extends JPanel implements ActionListener
{
   /**
    * Custom calendar id carried between setUpdated, the advanced dialog and update. It stays 1
    * until one of those sets it.
    */
   private int customCalendarId = 1;
    /**
     * Toggles the count field, its label and all seven day boxes; the Advanced button keeps its
     * state.
     */
    public void setEnabled(boolean enable)
    {
        everyDayIndicator.setEnabled(enable);
        daysCountField.setEnabled(enable);
        mondayIndicator.setEnabled(enable);
        tuesdayIndicator.setEnabled(enable);
        wednesdayIndicator.setEnabled(enable);
        thursdayIndicator.setEnabled(enable);
        fridayIndicator.setEnabled(enable);
        saturdayIndicator.setEnabled(enable);
        sundayIndicator.setEnabled(enable);
    }

    /**
     * The dialog receives the current options, created on demand, and the current calendar id.
     * Whatever id it reports once setVisible returns replaces the stored one, even if it is
     * unchanged.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == this.advancedButton)
        {
            ScheduleAdvancedOptionsDialog dlg = new ScheduleAdvancedOptionsDialog(getAdvancedOptions(), this.getCustomCalendarId());
            dlg.setVisible(true);
            this.setCustomCalendarId(dlg.getSelectedCustomCalendarId());
        }
    }

    private JButton advancedButton = new JButton(StringBank.ADVANCED.getI18n());
    /**
     * Created on first use, so a null left by construction or by setUpdated is replaced with a
     * fresh default before it is returned.
     */
    public ScheduleAdvancedOptions getAdvancedOptions()
    {
        if(advancedOptions == null)
        {
            advancedOptions = new ScheduleAdvancedOptions();
        }
        return advancedOptions;
    }

    private ScheduleAdvancedOptions advancedOptions = null;

    public SCWeekChooserPanel()
    {
        GridBagLayout   gridBagLayout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();

        // A vertical BoxLayout stacks the flow row p0, which holds the count and the Advanced
        // button, above the day grid p1.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setSize(288, 177);

        ButtonGroup group = new ButtonGroup();

        JPanel p0 = new JPanel();
        JPanel p1 = new JPanel();
        p1.setLayout(gridBagLayout);

        p0.setLayout(new FlowLayout(FlowLayout.LEFT));
        add(p0);
        add(p1);

        everyDayIndicator.setText(StringBank.EVERY.getI18n());
        everyDayIndicator.setDisplayedMnemonic('E');

        p0.add(everyDayIndicator);

        daysCountField.setPreferredSize(new Dimension(40, 20));
        p0.add(daysCountField);
        everyDayIndicator.setLabelFor(daysCountField);

        weekLabel.setText(OldscheduleStringBank.Week3s4.getI18n());

        p0.add(weekLabel);
        p0.add(advancedButton);
        advancedButton.addActionListener(this);

        daysIndicator.setText(OldscheduleStringBank.On_these_days.getI18n());

        // The day grid has four rows. Row 0 holds the on-these-days label, then Monday and
        // Tuesday. Rows 1 to 3 each begin with a blank spacer label, which fills the space the
        // label takes in row 0 so the remaining days line up under Monday and Tuesday.
        GridBagConstraints cons = Utilities.getConstraints(constraints, 0, 0, 1, 1, 0, 0,
                                                           GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10,5,0,5));

        gridBagLayout.setConstraints(daysIndicator, cons);
        p1.add(daysIndicator);

        // monday..
        mondayIndicator.setText(StringBank.MONDAY_1.getI18n());
        mondayIndicator.setActionCommand(OldscheduleStringBank.MON.getI18n());
        mondayIndicator.setMnemonic('M');

        cons = Utilities.getConstraints(cons, -1, 0, 1, 1, 0, 0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10,5,0,5));

        gridBagLayout.setConstraints(mondayIndicator, cons);
        p1.add(mondayIndicator);

        // tuesday..
        tuesdayIndicator.setText(StringBank.TUESDAY_1.getI18n());
        tuesdayIndicator.setMnemonic('T');
        tuesdayIndicator.setActionCommand(OldscheduleStringBank.TUE.getI18n());
        // Tuesday gets a width of REMAINDER, so it ends row 0.
        cons = Utilities.getConstraints(cons, -1, 0, GridBagConstraints.REMAINDER, 1, 0, 0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,new Insets(10,5,0,5));
        gridBagLayout.setConstraints(tuesdayIndicator, cons);
        p1.add(tuesdayIndicator);

        //adding label to use the space
        cons = Utilities.getConstraints(cons, -1, 1, 1, 1, 0.1, 0.1,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,5,0,5));
        JSLabel l1 = new JSLabel("            ");
        gridBagLayout.setConstraints(l1, cons);
        p1.add(l1);

        wednesdayIndicator.setText(StringBank.WEDNESDAY_1.getI18n());
        wednesdayIndicator.setMnemonic('A');
        wednesdayIndicator.setActionCommand(OldscheduleStringBank.WED.getI18n());
        cons = Utilities.getConstraints(cons, -1, 1, 1, 1, 0.1, 0.1,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,5,0,5));
        gridBagLayout.setConstraints(wednesdayIndicator, cons);
        p1.add(wednesdayIndicator);

        // thursday..
        thursdayIndicator.setText(StringBank.THURSDAY_1.getI18n());
        thursdayIndicator.setMnemonic('H');
        thursdayIndicator.setActionCommand(OldscheduleStringBank.THU.getI18n());
        // Thursday passes 0 in the place where Tuesday passes REMAINDER, and 0 is the value of
        // that constant in GridBagConstraints. So Thursday ends row 1, and Saturday does the same
        // for row 2.
        cons = Utilities.getConstraints(cons, -1, 1, 0, 1, 0.1, 0.1,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,5,0,5));
        gridBagLayout.setConstraints(thursdayIndicator, cons);
        p1.add(thursdayIndicator);


        //adding label to use the space
        cons = Utilities.getConstraints(cons, -1, 2, 1, 1, 0.1, 0.1,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,new Insets(0,5,0,5));
        JSLabel l2 = new JSLabel("            ");
        gridBagLayout.setConstraints(l2, cons);
        p1.add(l2);

        //friday..
        fridayIndicator.setText(StringBank.FRIDAY_1.getI18n());
        fridayIndicator.setMnemonic('F');
        fridayIndicator.setActionCommand(OldscheduleStringBank.FRI.getI18n());
        cons = Utilities.getConstraints(cons, -1, 2, 1, 1, 0.1, 0.1,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,5,0,5));
        gridBagLayout.setConstraints(fridayIndicator, cons);
        p1.add(fridayIndicator);

        // saturday..
        saturdayIndicator.setText(StringBank.SATURDAY_1.getI18n());
        saturdayIndicator.setMnemonic('U');
        saturdayIndicator.setActionCommand(OldscheduleStringBank.SAT.getI18n());
        cons = Utilities.getConstraints(cons, -1, 2, 0, 1, 0.1, 0.1,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,5,0,5));
        gridBagLayout.setConstraints(saturdayIndicator, cons);
        p1.add(saturdayIndicator);

        //adding label to use the space
        cons = Utilities.getConstraints(cons, -1, 3, 1, 1, 1.0, 1.0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,new Insets(0,5,0,5));
        JSLabel l3 = new JSLabel("            ");
        gridBagLayout.setConstraints(l3, cons);
        p1.add(l3);


        // sunday..
        sundayIndicator.setText(StringBank.SUNDAY_1.getI18n());
        sundayIndicator.setMnemonic('n');
        sundayIndicator.setActionCommand(OldscheduleStringBank.SUN.getI18n());
        cons = Utilities.getConstraints(cons, -1, 3, 0, 1, 1.0, 1.0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,5,0,5));
        gridBagLayout.setConstraints(sundayIndicator, cons);
        p1.add(sundayIndicator);

    }

    /**
     * Text that cannot be parsed, such as an empty field, returns -1, and update stores that value
     * in values[0] as it is.
     */
    public int getNumberOfWeeks()
    {
        try
        {
            return Integer.parseInt( daysCountField.getText() );
        }
        catch ( Exception ex )
        {
            return -1;
        }
    }

    public void setNumberOfWeeks( int n )
    {
        daysCountField.setText( String.valueOf( n ) );
    }

    /**
     * Bit layout is Sunday=bit 0 through Saturday=bit 6, so Monday plus Friday is 2+32=34. All
     * boxes are cleared first, so only the days in the given mask end up checked.
     */
    public void setDaysSelected( int days )
    {
        sundayIndicator.setSelected( false );
        mondayIndicator.setSelected( false );
        tuesdayIndicator.setSelected( false );
        wednesdayIndicator.setSelected( false );
        thursdayIndicator.setSelected( false );
        fridayIndicator.setSelected( false );
        saturdayIndicator.setSelected( false );

        if ( ( days & ( 1 << 0 ) ) == ( 1 << 0 ) )
            sundayIndicator.setSelected( true );

        if ( ( days & ( 1 << 1 ) ) == ( 1 << 1 ) )
            mondayIndicator.setSelected( true );

        if ( ( days & ( 1 << 2 ) ) == ( 1 << 2 ) )
            tuesdayIndicator.setSelected( true );

        if ( ( days & ( 1 << 3 ) ) == ( 1 << 3 ) )
            wednesdayIndicator.setSelected( true );

        if ( ( days & ( 1 << 4 ) ) == ( 1 << 4 ) )
            thursdayIndicator.setSelected( true );

        if ( ( days & ( 1 << 5 ) ) == ( 1 << 5 ) )
            fridayIndicator.setSelected( true );

        if ( ( days & ( 1 << 6 ) ) == ( 1 << 6 ) )
            saturdayIndicator.setSelected( true );
    }

    /**
     * Inverse of setDaysSelected. For example, checking Saturday and Sunday gives 64 | 1 = 65, and
     * checking no boxes gives 0.
     */
    public int getDaysSelected( )
    {
        int days = 0;

        if ( mondayIndicator.isSelected() )
            days |= ( 1 << 1 );

        if ( tuesdayIndicator.isSelected() )
            days |= ( 1 << 2 );

        if ( wednesdayIndicator.isSelected() )
            days |= ( 1 << 3 );

        if ( thursdayIndicator.isSelected( ) )
            days |= ( 1 << 4 );

        if ( fridayIndicator.isSelected() )
            days |= ( 1 << 5 );

        if ( saturdayIndicator.isSelected() )
            days |= ( 1 << 6 );

        if ( sundayIndicator.isSelected() )
            days |= ( 1 << 0 );

        return days;
    }

    /**
     * The item's advanced options replace the panel's own, possibly with null, which
     * getAdvancedOptions then turns into a fresh default. getCustomCalendar must be non-null,
     * since its id is read directly.
     */
    public void setUpdated( ScheduleViewItem u  )
    {
        setNumberOfWeeks(u.values[0]);
        setDaysSelected(u.values[1]);
        this.advancedOptions = u.getAdvancedOptions();
        this.setCustomCalendarId(u.getCustomCalendar().getId());
    }

    /**
     * Writes the panel back using the same slot layout that setUpdated reads. The calendar is sent
     * as an id with an empty name.
     */
    public void update( ScheduleViewItem u )
    {
        u.values[0] = getNumberOfWeeks();
        u.values[1] = getDaysSelected();
        u.setAdvancedOptions(getAdvancedOptions());
        u.setCustomCalendar(new IdNameItem(this.getCustomCalendarId(),""));
    }

    public int getCustomCalendarId()
    {
        return customCalendarId;
    }

    public void setCustomCalendarId(int customCalendarId)
    {
        this.customCalendarId = customCalendarId;
    }


    JSLabel everyDayIndicator = new JSLabel();
    JSLabel daysIndicator = new JSLabel();
    /**
     * Created with the text 1 and a NumericDocument given the bounds 1 and 99.
     */
    JNumericTextField daysCountField = new JNumericTextField("1", new NumericDocument(1, 99));
    JSLabel weekLabel = new JSLabel();
    /**
     * Each day box's action command is set in the constructor to a localized abbreviation. The bit
     * each box maps to is fixed in setDaysSelected and getDaysSelected.
     */
    JCheckBox mondayIndicator = new JCheckBox();
    JCheckBox tuesdayIndicator = new JCheckBox();
    JCheckBox wednesdayIndicator = new JCheckBox();
    JCheckBox thursdayIndicator = new JCheckBox();
    JCheckBox fridayIndicator = new JCheckBox();
    JCheckBox saturdayIndicator = new JCheckBox();
    JCheckBox sundayIndicator = new JCheckBox();
}

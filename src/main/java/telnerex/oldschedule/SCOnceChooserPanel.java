/*
 * Shows a label and a date-time chooser for a one-time schedule. The chosen start time is stored
 * in values[0] of a ScheduleViewItem and slots 1 to 8 are zeroed. setUpdated restores the chooser
 * only from a one-time item that has a positive start.
 */
package telnerex.oldschedule;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.calender.ChangeTimeZoneInterface;
import telnerex.cte.component.calender.TimeChooser;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.JPanel;

/**
 *  SCOnceChooserPanel gives the user options related to creating a
 *  ONCE type of schedule.
 */
public class SCOnceChooserPanel extends JPanel implements ChangeTimeZoneInterface
{
    public SCOnceChooserPanel()
    {
        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints resources = new GridBagConstraints();

        this.setLayout(gridBagLayout);
        this.setSize(440, 288);

        Dimension sizeLabel = new Dimension(300, 17);
        dateTimeLabel.setPreferredSize(sizeLabel);
        dateTimeLabel.setMinimumSize(sizeLabel);
        dateTimeLabel.setText(OldscheduleStringBank.Select_the_date_and_time_of_the_One_Time_Job7.getI18n());

        // The label has a fixed 300x17 size and does not grow. The chooser below takes the
        // remaining width and height through its weights of 1 and its BOTH fill.
        add(dateTimeLabel, Utilities.getConstraints(resources, -1, -1, 0, 1, 0, 0,
                         GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5)));
        add(this.timeChooser, Utilities.getConstraints(resources, -1, -1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1, 1,
                         GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 15, 5, 5)));
    }


    /**
     * Clearing slots 1 through 8 removes any interval, day or mask values that another schedule
     * type may have left in the item.
     */
    public void update(ScheduleViewItem item)
    {
        item.values[0] = ScheduleViewItem.getSeconds(timeChooser.getTime()); // Start time
        item.values[1] = 0;
        item.values[2] = 0;
        item.values[3] = 0;
        item.values[4] = 0;
        item.values[5] = 0;
        item.values[6] = 0;
        item.values[7] = 0;
        item.values[8] = 0;
    }

    public void setUpdated(ScheduleViewItem item)
    {
        // basic type 1 is a one-time schedule
        if (item.values[0] > 0 && item.getBasicType() == 1)
        {
             // A zero or negative start, or any other basic type, leaves the chooser at its
             // current time. The calendar from getCalendarTime is cast to GregorianCalendar, so it
             // must be one.
             timeChooser.setTime((GregorianCalendar)ScheduleViewItem.getCalendarTime(item.values[0]));
        }
    }

    public void setTimeZone(TimeZone tz)
    {
        timeChooser.setTimeZone(tz);
    }

    /**
     * Only the chooser is toggled; the label keeps its state.
     */
    @Override
    public void setEnabled(boolean enable)
    {
        timeChooser.setEnabled(enable);
    }


    JSLabel dateTimeLabel = new JSLabel();
    JSLabel spareLabel = new JSLabel();
    TimeChooser timeChooser = new TimeChooser(1);
}

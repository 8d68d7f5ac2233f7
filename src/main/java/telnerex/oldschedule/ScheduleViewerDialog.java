/*
 * Shows a CalendarPanel of the given schedules above a legend panel that explains the DP, DR and
 * Admins abbreviations. The calendar redraws when F5 is released. Its owner calls
 * setMonthlyCalendarModelSelected to show the legend only for the monthly view. The dialog is
 * built on the main frame but positioned relative to the dialog passed in.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.oldschedule.calendar.CalendarPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

public final class ScheduleViewerDialog
        extends PropertyDialog {

    CalendarPanel calendarPanel = null;
    private JPanel m_explanationPanel = new JPanel();

    public ScheduleViewerDialog(JDialog dialog, Calendar calendar, int mode,
            Vector scheduleList) {
        super(CommCellAware.OLD_SCHEDULE, BaseFrame.instance(), OldscheduleStringBank.Schedule_Viewer.getI18n(), false);

        // The inherited content is removed so that the pane holds only the calendar and the
        // legend, in a GridBagLayout.
        contentPane.removeAll();
        contentPane.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        calendarPanel = new CalendarPanel(this, calendar, mode, scheduleList);
        contentPane.add(calendarPanel, Utilities.getConstraints(c, -1, -1, 0, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0)));

        // The legend has a fixed preferred size of 100 by 120 and uses one column of rows with a
        // 3-pixel gap. The blank labels before and after the three explanations pad it top and
        // bottom.
        m_explanationPanel.setPreferredSize(new Dimension(100, 120));
        m_explanationPanel.setBorder(BorderFactory.createEtchedBorder());
        m_explanationPanel.setLayout(new GridLayout(0, 1, 0, 3));
        m_explanationPanel.add(new JSLabel("   "));
        m_explanationPanel.add(new JSLabel(
        "   "
            + OldscheduleStringBank.DP_stands_for_1Data_Protection_Operations1.getI18n()));

        m_explanationPanel.add(new JSLabel(
        "   "
            + OldscheduleStringBank.DR_stands_for_1Data_Recovery_Operations1.getI18n()));

        m_explanationPanel.add(new JSLabel(
        "   "
            + OldscheduleStringBank.Admins_stands_for_1Administrative_Operations1.getI18n()));

        m_explanationPanel.add(new JSLabel("   "));
        contentPane.add(m_explanationPanel, Utilities.getConstraints(c, -1, -1, 0, 0, 0.0D, 0.0D, 17, 2, new Insets(5, 15, 5, 10)));

        addKeyListener(new KeyAdapter(){

            public void keyReleased(KeyEvent evt){
                if(evt.getKeyCode() == KeyEvent.VK_F5){
                    refresh();
                }
            }

        });

        pack();

        setLocationRelativeTo(dialog);
    }

    public void refresh(){
        calendarPanel.refresh();
    }

    /**
     * Hides the legend when anything but the monthly model is selected.
     */
    public void setMonthlyCalendarModelSelected(boolean itemSelected){
        if(itemSelected){
            m_explanationPanel.setVisible(true);
        } else {
            m_explanationPanel.setVisible(false);
        }
    }
}

/*
 * Shows a ScheduleTaskPanel inside a property dialog whose OK button is relabelled Create and
 * whose Cancel button is relabelled Close. Pressing Create hands the work to the panel and records
 * that a job was created. Disposing the dialog disposes the panel first.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.ScheduleTaskPanel;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PropertyDialog2;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ScheduleTaskDialog
        extends PropertyDialog2 {

    ScheduleTaskPanel m_scheduleTaskPanel = null;
    private boolean jobCreated;

    public ScheduleTaskDialog(JDialog jdialog){
        super(CommCellAware.OLD_SCHEDULE, jdialog);
        init(jdialog);
    }

    public ScheduleTaskDialog(JFrame jframe){
        super(CommCellAware.OLD_SCHEDULE, jframe);
        init(jframe);
    }

    /**
     * Both constructors call this after the superclass has built the buttons and center panel,
     * which this method relabels and fills. The dialog is packed before being centred on the
     * parent so the size is known.
     */
    public void init(Window parent){
        setTitle(OldscheduleStringBank.Schedule_Tasks.getI18n());
        m_scheduleTaskPanel = new ScheduleTaskPanel(getContext(), this);
        JPanel centerPanel = getCenterPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(m_scheduleTaskPanel, BorderLayout.CENTER);

        okButton.setText(OldscheduleStringBank.Create666.getI18n());
        cancelButton.setText(StringBank.CLOSE.getI18n());
        createHelpBroker(Utilities.MAINHELPMODULE);
        setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleTasks");

        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * The flag is set once the panel's handler returns, without checking its result, and it never
     * goes back to false.
     */
    public void okButtonActionPerformed(ActionEvent actionEvent) {
        m_scheduleTaskPanel.okButtonActionPerformed();
        jobCreated = true;
    }

    public void dispose() {
        m_scheduleTaskPanel.dispose();
        super.dispose();
    }

    public boolean isJobCreated() {
        return jobCreated;
    }
}

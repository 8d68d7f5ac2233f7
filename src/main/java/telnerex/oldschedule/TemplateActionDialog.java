/*
 * Lets the user edit one schedule-policy action: its schedule pattern on the first tab and its
 * backup options on the second. The constructor fills in a missing task or schedule on the action
 * and builds both tabs around the same task. When OK is pressed, saveChanges checks the pattern,
 * then writes the schedule and the option panel's task back into the action. The dialog closes
 * only if that succeeds. Callers read isCancelled afterwards to learn whether the action was
 * updated.
 */
package telnerex.oldschedule;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.ida.common.backup.BackupOptionPanelFactory;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.net.IdNameItem;
import telnerex.wizard.BackupTaskItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public final class TemplateActionDialog extends PDialog
{
    ScheduleViewItem schedule;
    BackupTaskItem task;
    TemplateAction action; 
    BackupTypeOptionPanel backupTypeOptionPanel;

    /**
     * Starts true and is cleared only after a successful save, so closing the dialog any other way
     * reports a cancel.
     */
    private boolean isCancelled = true;    
    private SchedulePatternPanel schPatternPanel;    
    
    public TemplateActionDialog(TemplateAction action, IdNameItem application, boolean editable, boolean isNewSchedule, int templateType)
    {
        super(action.taskItem.getContext(),
                BaseFrame.instance(),
                StringBank.SCHEDULE_DETAILS_1.getI18n(),
                true);

        this.schedule = action.scheduleItem;
        this.task = action.taskItem;
        this.action = action;

        if (this.task == null) {
            this.task = new BackupTaskItem();
        }

        // The application and job subtype must be set before the option panel is built, because
        // the factory below receives this task; a template type with the SRM_DC bit set gives SRM,
        // and any other type gives DATA_PROTECTION.
        this.task.setApplication(application);
        this.task.setJobSubType(TemplateItem.isSrmDCTemplate(templateType) ? BackupTaskItem.JobSubType.SRM : BackupTaskItem.JobSubType.DATA_PROTECTION);
        if (schedule == null)
            this.schedule = new ScheduleViewItem(this.task);

        JPanel panel = new JPanel(new GridBagLayout());
        // The pattern panel is kept in a field because collectScheduleData validates and reads
        // from it; it is tab 0.
        tabbedPane.add(StringBank.SCHEDULE_DETAILS_1.getI18n(), this.schPatternPanel = new SchedulePatternPanel(this.schedule, isNewSchedule));
        backupTypeOptionPanel = BackupOptionPanelFactory.getBackupTypeOptionPanel(getContext(), this, task);
        backupTypeOptionPanel.setScheduleTemplate(true, action.isInit);
        backupTypeOptionPanel.setDefault(false);
        backupTypeOptionPanel.setJobRetryOptions(task.getJobRetryOptions());

        panel = new JPanel(new GridBagLayout());
        backupTypeOptionPanel.setBorder(new TitledBorder(StringBank.BACKUP_OPTIONS_1.getI18n()));
        Utils.addRow(panel, null, backupTypeOptionPanel, true);
        Utils.addRow(panel, null, backupTypeOptionPanel.getAdvanceButton(), GridBagConstraints.EAST, false, 10);
        Utils.fillRemaining(panel);

        // The option panel itself handles clicks on its own advanced button.
        backupTypeOptionPanel.getAdvanceButton().addActionListener(backupTypeOptionPanel);
        tabbedPane.add(StringBank.BACKUP_OPTIONS_1.getI18n(), new JScrollPane(panel));

        // The tab indexes follow the order in which the tabs were added above: 0 is schedule
        // details and 1 is backup options.
        this.addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails(ScheduleDetails)");
        this.addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-BackupOptions");

        this.createHelpBroker(Utilities.MAINHELPMODULE);

        this.pack();
        this.setLocationRelativeTo(BaseFrame.instance());

        // Editability is applied last, after every component it may affect has been created.
        this.setEditable(editable);

    }



    public void okButtonActionPerformed(ActionEvent e)
    {
        // If the save fails, the method returns before the base handler runs, so the dialog stays
        // open and isCancelled stays true.
        if(!this.saveChanges())
            return;

        isCancelled = false;
        super.okButtonActionPerformed(e);
    }


    public boolean isCancelled()
    {
        return isCancelled;
    }


    /**
     * Validates the pattern panel values on a copy first, so the schedule is left unchanged when
     * validation fails.
     */
    public synchronized boolean collectScheduleData()
    {

        ScheduleViewItem candidate = new ScheduleViewItem(task);
        schPatternPanel.populate(candidate);
        if ( schPatternPanel.validateSchedule(candidate) == false)
            return false;
        // The live schedule is overwritten only after the candidate passes validation.
        schPatternPanel.populate(schedule);
        return true;

    }


    public synchronized boolean saveChanges()
    {


        if ( collectScheduleData() == false)
            return false;

        // The description must be on the task before getTaskItem(task) is called; the task that
        // call returns replaces the action's task.
        action.scheduleItem = schedule;
        task.setDescription(getDescription());
        action.taskItem = backupTypeOptionPanel.getTaskItem(task);

        // mirror option bit 1 into extended option 46
        action.taskItem.setExtendedOption(46,
            (action.taskItem.getOptions() & 1) == 1);

        return true;

    }

    public String getDescription() {
        return backupTypeOptionPanel.getDescription();
    }

    /**
     * Always true, so a save is requested whatever the user changed.
     */
    public boolean isSaveRequired() {
        return true;
    }
}

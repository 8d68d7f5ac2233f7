/*
 * Shows a modal dialog that displays and edits one schedule together with the job it runs, backed
 * either by a TaskItem or by a CVTask. The constructors build a tabbed pane whose first tab is a
 * schedule pattern panel; further tabs depend on the task's runtime type: compliance retry and
 * alert, backup details and options, data aging options, or a generic job summary held in JPanel2.
 * actionPerformed hands every event to a shared thread pool, where OK collects the pattern and
 * task data, writes them into the ScheduleViewItem and submits either the task itself or the
 * schedule through the GUI server. Save as script reuses the same save path with sasFlag set, so
 * data is gathered and validated without being submitted, then asks the server for a script file
 * or opens a SaveAsScriptDialog for a CVTask. The fields schedule, task and cvtask are shared by
 * all these steps, and task is replaced in place when a report is edited or backup options are
 * collected.
 */
package telnerex.oldschedule;

import telnerex.alert.AlertJobPanel;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.StringBank;
import telnerex.components.TabListenerForHelp;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.dialog.CommServeScriptPathDialog;
import telnerex.dialog.DataAgingOptionsPanel;
import telnerex.dialog.ModifyReportDialog;
import telnerex.dialog.PDialog;
import telnerex.dialog.ReportDialog;
import telnerex.features.complience.ComplianceTask;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.ida.common.backup.BackupOptionPanelFactory;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.ida.sybase.SybaseRstTask;
import telnerex.jobmanager.CXJob;
import telnerex.wizard.MediaMovementPolicyTaskItem;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.DM2ContentIndexing.SearchAndRetrieve;
import telnerex.msgs.TMMsg.ReportOption;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.MessageStruct;
import telnerex.newreports.ReportsUtil;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.reports.ReportTaskItem;
import telnerex.schedule.CVTask;
import telnerex.schedule.SchedulePatternPanel1;
import telnerex.schedule.admin.AdminTaskUtil;
import telnerex.schedule.common.CommonStringBank;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.common.SaveAsScriptDialog;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.snrconfig.ReplicationBackupTaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.MediaExportTaskItem;
import telnerex.wizard.OracleRstTask;
import telnerex.wizard.RestoreTaskInterface;
import telnerex.wizard.RestoreTaskItem;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * View the details of the schedule and its job parameters
 */
public class ScheduleDetailDialog extends PDialog implements SaveasScriptListener {
    /**
     * The schedule being shown; constructors attach task or cvtask to it, and saveChanges writes
     * the pattern data into it before it is sent.
     */
    protected ScheduleViewItem schedule;
    /**
     * Task for the TaskItem path; null when the dialog is built from a CVTask, and reassigned by
     * the report edit and by collectTaskItem.
     */
    protected TaskItem task;
    /**
     * Set by the CVTask constructor, or created empty by the TaskItem constructor when no TaskItem
     * is available; whether it is null picks the branch in actionPerformedInNewThread and
     * showSASDialog.
     */
    CVTask cvtask;
    /**
     * Created only for a BackupTaskItem; collectTaskItem returns false while it is null, and
     * getDescription falls back to the task when reading it throws.
     */
    BackupTypeOptionPanel backupTypeOptionPanel = null;
    private JButton modifyBt = new JButton(StringBank.EDIT.getI18n());
    /**
     * Set true at the start of OK even when saving then fails and the dialog stays open; cleared
     * on cancel.
     */
    private boolean okButtonClicked = false;
    /**
     * On cancel this dialog is shown again unless it is a ReportDialog, which is hidden and
     * disposed instead; saveAsScript also shows it again when the path dialog returns nothing.
     */
    protected JDialog sourceDialog = null;
    private SchedulePatternPanel schedulePatternPanel;//for TaskItem based scheduler
    private SchedulePatternPanel1 schedulePatternPanel1;//for cvtask
    private SearchInputPanel searchInputPanel;
    private SearchAndRetrieve searchRetrieve;
    private DataAgingOptionsPanel dataAgingOptionsPanel;
    private AlertJobPanel configureAlertC = null;
    private JobDurationPanel jobRetryOptions;
    private JButton saveAsScriptButton;
    private final static String saveAsScriptIcon = "saveAsScript";
    /**
     * While true, saveChanges gathers and validates data but skips every submit and setSchedule
     * call, which lets save as script reuse it.
     */
    boolean sasFlag = false;

    /**
     * The TaskItem constructor calls this with false for template schedules, making the pattern
     * panel and the base dialog read-only.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Like setDescription, this relies on schedulePatternPanel, which only the TaskItem path
        // creates.
        if (this.schedulePatternPanel != null)
            this.schedulePatternPanel.setEnabled(enabled);
        super.setEditable(enabled);
    }

    /**
     * Constructor
     */
    public ScheduleDetailDialog(TaskItem task) {
        // Wraps the task in a new ScheduleViewItem and delegates to the (ScheduleViewItem,
        // TaskItem) constructor.
        this(new ScheduleViewItem(task), task);
    }

    /**
     * Constructor
     */
    public ScheduleDetailDialog(TaskItem task, JDialog sourceDialog) {
        this(task);
        // Assigned only after this(task) returns, so the positioning code in the delegated
        // constructor still sees null and centres on BaseFrame.
        this.sourceDialog = sourceDialog;
        // Only a TaskItem gets schedulePatternPanel; for a CVTask that field is null.
        if (this.schedulePatternPanel != null)
            this.schedulePatternPanel.setDescription(task.getDescription());
    }

    /**
     * Constructor
     */
    public ScheduleDetailDialog(ScheduleViewItem schedule) {
        // The task is read from the schedule; when that is null the main constructor loads it
        // through loadTaskIfMissing.
        this(schedule, schedule.getTaskItem());
    }

    /**
     * Constructor for CVTask
     */
    public ScheduleDetailDialog(CVTask task) {
        // Delegates to the (ScheduleViewItem, CVTask) constructor, which builds only the CVTask
        // panels.
        this(new ScheduleViewItem(task), task);
    }//constructor

    @Override
    public void actionPerformed(final ActionEvent event) {
        // The event is handled on a shared pool thread instead of the Swing event thread;
        // everything reached from actionPerformedInNewThread, including saving and waiting for
        // server replies, runs there.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                actionPerformedInNewThread(event);
            }
        });
    }

    /**
     * Handles only the edit button itself; every other event source is passed to
     * PDialog.actionPerformed.
     */
    public void actionPerformedInNewThread(ActionEvent e) {
        if (e.getSource() == modifyBt) {
            // A dialog of a TaskItem (no CVTask) edits the TaskItem; one of a CVTask renames its
            // subtask.
            if (cvtask == null) {
                task.setName(nameTextField.getText().trim());
                if (task instanceof ReportTaskItem) {
                    ReportTaskItem reportTaskItem = (ReportTaskItem) task;
                    // A null result from getReportTaskItem leaves the current task and summary as
                    // they were.
                    ModifyReportDialog rsd = new ModifyReportDialog(this, reportTaskItem);
                    reportTaskItem = rsd.getReportTaskItem();
                    if (reportTaskItem != null) {
                        // The edited report replaces task and is re-attached to the schedule
                        // before setTaskPanel rebuilds JPanel2 from it.
                        task = reportTaskItem;
                        schedule.setTaskItem(task);
                        setTaskPanel();
                    }
                    // Needed after setTaskPanel's removeAll and re-add so the rebuilt summary is
                    // laid out and drawn.
                    JPanel2.revalidate();
                    JPanel2.repaint();
                }//if
            } else {
                // The trimmed text of the name field becomes the subtask name; setTaskPanel1
                // seeded that field from the same property.
                cvtask.getJob().getSubTask().setSubTaskName(nameTextField.getText().trim());
                if (cvtask.getReportOption() instanceof ReportOption) {
                    cvtask.getReportOption();
                    ReportOption reportOption = null;
                    if (reportOption != null) {
                        cvtask.setReportOption(reportOption);
                        schedule.setCVTaskItem(cvtask);
                        setTaskPanel1();
                    }
                    JPanel2.revalidate();
                    JPanel2.repaint();
                }//if
            }//else
        } else {
            super.actionPerformed(e);
        }
    }

    public void setSourceDialog(JDialog dialog) {
        this.sourceDialog = dialog;
    }

    @Override
    public void cancelButtonActionPerformed(ActionEvent e) {
        // Cleared before the base cancel handling runs.
        okButtonClicked = false;
        super.cancelButtonActionPerformed(e);

        // The source dialog is handled later on the event queue, after the base cancel has
        // finished with this dialog.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (sourceDialog != null && !(sourceDialog instanceof ReportDialog)) {
                    sourceDialog.setVisible(true);
                } else if (sourceDialog != null) {
                    sourceDialog.setVisible(false);
                    sourceDialog.dispose();
                }
            }
        });

    }

    /**
     * Constructor
     */
    public ScheduleDetailDialog(ScheduleViewItem schedule, TaskItem task) {
        // loadTaskIfMissing runs inside the super call because the base constructor needs the
        // task's context; it may load the task into the schedule, and a task and schedule that are
        // both null leave no context.
        super(loadTaskIfMissing(schedule, task).getContext(), BaseFrame.instance(), StringBank.SCHEDULE_DETAILS_1.getI18n(), true);
        this.schedule = schedule;
        // Both the parameter and the field are updated, so the instanceof checks further down see
        // the loaded task.
        this.task = task = (task != null) ? task : schedule.getTaskItem();
        // A TaskItem is scheduled in SchedulePatternPanel, whatever the scheduler preference, as
        // saveChanges saves it with its schedule from that panel alone; only without one is a
        // fresh CVTask built for SchedulePatternPanel1. Only one of the two panel fields is set.
        if (this.task != null) {
            // The second argument is true only when the task comes from a template that reports
            // isMyTemplate.
            tabbedPane.add(StringBank.SCHEDULE_DETAILS_1.getI18n(), schedulePatternPanel = new SchedulePatternPanel(this.schedule, this.task.isFromTemplate() && this.task.getTemplateItem().isMyTemplate()));
        } else {
            tabbedPane.add(StringBank.SCHEDULE_DETAILS_1.getI18n(), schedulePatternPanel1 = new SchedulePatternPanel1(cvtask = CommonTaskUtil.createTask(getContext(), (GenericEntity) null)));
        }
        if (this.schedule != null && this.task == null) {
            this.schedule.loadTask();
            this.task = this.schedule.getTaskItem();
        }//if
        else if (this.schedule != null && this.task != null) {
            // Re-attaches the task to the schedule, as the report edit and collectTaskItem also do
            // whenever task is replaced.
            this.schedule.setTaskItem(this.task);
        }
        // Lets the task change the help id of the job summary tab through
        // TabListenerForJobSummaryHelp.
        this.task.setTabListenerForHelp(new TabListenerForJobSummaryHelp());
        //give details for this task
        if (this.task instanceof ComplianceTask) {
            // Compliance tasks get retry and alert tabs; okButtonActionPerformed and showSASDialog
            // copy both values back into the task before saving.
            tabbedPane.addTab(StringBank.JOB_RETRY_1.getI18n(), jobRetryOptions = new JobDurationPanel(this.task.getJobRetryOptions()));
            tabbedPane.addTab(StringBank.ALERT_1.getI18n(), configureAlertC = new AlertJobPanel(getContext(), 53));
            // The alert panel is preselected only when the schedule already names an alert.
            if ((schedule.getAlertName() != null))
                configureAlertC.setAlert(schedule.getAlertName().getId(), schedule.getAlertName().getName());
        } else if(task!=null && task instanceof MediaMovementPolicyTaskItem){
            // JPanel2 stays empty on this branch, so the component-count check below adds no job
            // summary tab for media movement tasks.
            createSASButton((JComponent)helpButton.getParent());
        }
        else if (this.task != null && this.task instanceof BackupTaskItem) {
                // A template of an SRM DC type marks the backup job as SRM before the option panel
                // is built from the task.
                TemplateItem template = task.getTemplateItem();
                if ((template != null) && TemplateItem.isSrmDCTemplate(template.getType())) {
                    ((BackupTaskItem) task).setJobSubType(BackupTaskItem.JobSubType.SRM);
                }
            // The factory panel is disabled for template schedules and preloaded with the task's
            // current options and input file.
            backupTypeOptionPanel = BackupOptionPanelFactory.getBackupTypeOptionPanel(getContext(), this, (BackupTaskItem) task);
                backupTypeOptionPanel.setEnabled(!task.isFromTemplate());
                backupTypeOptionPanel.setCurrentSelection(((BackupTaskItem) task).getOptions());
                backupTypeOptionPanel.setInputFileName(((BackupTaskItem) task).getInputFile()); // setting the input file name
                JTabbedPane backupPane = new JTabbedPane();
                backupPane.setBorder(new EmptyBorder(2, 0, 2, 0));
                BackupTaskItem backupItem = ((BackupTaskItem) task);
                JPanel taskDetailsPanel = new JPanel(new GridBagLayout());
                JPanel backupOptionPanel = new JPanel(new GridBagLayout());
                backupPane.addTab(StringBank.TASK_DETAILS.getI18n(), taskDetailsPanel); // TASK_DETAILS
                backupPane.addTab(StringBank.BACKUP_OPTIONS_1.getI18n(), backupOptionPanel); // BACKUP_OPTIONS
                // give details for this task
                JPanel backTaskPanel = backupItem.getNDisplayComponent();
                backTaskPanel.setBorder(null);
                Utils.addRow(taskDetailsPanel, null, backTaskPanel, true);
	            Utils.fillRemaining(taskDetailsPanel);
                // For applications that GUIMessage.isDMA accepts, the options tab shows only a
                // label pointing to the advanced button instead of the panel.
                if (!GUIMessage.isDMA(((BackupTaskItem) task).getAppIdItem().getApplicationId())) {
                Utils.addRow(backupOptionPanel, null, backupTypeOptionPanel, true);
                } else {
                    Utils.addRow(backupOptionPanel, null, new JSLabel(OldscheduleStringBank.Use_advanced_button_to_configure_job_options.getI18n()), true);
                }	            
	            
                // The advanced button is added and wired only for tasks not taken from a template;
                // the option panel itself is its listener.
                if (!backupItem.isFromTemplate()) {
                    Utils.addRow(backupOptionPanel, null, backupTypeOptionPanel.getAdvanceButton(), GridBagConstraints.EAST, false, 10);
                    backupTypeOptionPanel.getAdvanceButton().addActionListener(backupTypeOptionPanel);
                }
	            Utils.fillRemaining(backupOptionPanel);
	            /*
                 * Note: This is a schedule from a schedule policy template.
                 */
                if (task.isFromTemplate()) {
                    JSLabel label = new JSLabel();
                    label.setIcon(ImageManager.getInstance().getIcon("backupTemplateIcon12"));
                    label.setText(MessageFormat.format(OldscheduleStringBank.Note7_This_is_a_schedule_from_Schedule_Policy_10012.getI18n(), task.getTemplateItem().toString()));
	                taskDetailsPanel.add(label, Utilities.getConstraints(new GridBagConstraints(), -1, -1, 0, 0, 1.0d, 1.0d, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, new Insets(2, 8, 0, 8)));
                }//if
                // The result also decides in saveChanges whether collectTaskItem runs: a
                // non-modifiable task shows only the details panel, a modifiable one the nested
                // pane with the options tab.
                if (!isTaskModifiable(task)) {
                    tabbedPane.add(StringBank.JOB_SUMMARY_1.getI18n(), taskDetailsPanel);
                } else {
                    tabbedPane.add(StringBank.JOB_SUMMARY_1.getI18n(), backupPane);
                }
        } else if (this.task != null && this.task instanceof ArchivePruningTaskItem) {
            ArchivePruningTaskItem archiveTask = (ArchivePruningTaskItem) task;
            // Seeded with the task's library, copy and client lists; saveChanges reads the panel's
            // edited lists back after onOk.
            dataAgingOptionsPanel = new DataAgingOptionsPanel(archiveTask.getLibraryIdItems(), archiveTask.getCopyIdItems(), archiveTask.getClientIdItems(), task.getContext());
            tabbedPane.add(OldscheduleStringBank.Aging_Options.getI18n(), new JScrollPane(dataAgingOptionsPanel));

        }//else
        else {
            if (task != null && (task instanceof RestoreTaskItem)) {
                RestoreTaskItem restoreTaskItem = (RestoreTaskItem) task;
                if (restoreTaskItem.getSuperSearchCriteria() != null && !restoreTaskItem.getSuperSearchCriteria().equals("")) {
                }
            }

            if (task != null) {
                // A task description is generated only when the schedule id is zero or below.
                if (schedule.getId() <= 0)
                    task.generateTaskDesc();
                // setTaskPanel fills JPanel2; modifyBt is wired here for every task, but
                // setTaskPanel places it only for a ReportTaskItem.
                setTaskPanel();
                modifyBt.addActionListener(this);
                modifyBt.setMnemonic('E');
            }
        }

        // JPanel2 gets a tab only when setTaskPanel added something, which needs the generic
        // branch and a non-null display component.
        if (JPanel2.getComponentCount() > 0) {
            tabbedPane.add(StringBank.JOB_SUMMARY_1.getI18n(), JPanel2);
        } //if

        if (task != null) {
            int reqType = task.getTaskType();
            // For the two listed task types a template schedule gets the schedule-policy help
            // topic for tab 0; every other case uses the general schedule details topic, and tab 1
            // always gets the task's job summary topic.
            switch (reqType) {
                case 2341:
                case 2343: {
                    if (this.task.isFromTemplate()) {
                        addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-SchedulePolicies-ScheduleDetailsGeneral");
                        addIDForTab(1, task.getHelpIdForJobSummaryTab());
                        createHelpBroker(Utilities.MAINHELPMODULE);
                        break;
                    } else {
                        if (reqType == 2341) {
                            ((BackupTaskItem) task).getApplication().getId();
                        } else {
                            this.getRestoreTaskAppId();
                        }
                        addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails(ScheduleDetails)");
                        addIDForTab(1, task.getHelpIdForJobSummaryTab());
                        createHelpBroker(Utilities.MAINHELPMODULE);
                        break;
                    }
                }//case
                default:
                    addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails(ScheduleDetails)");
                    addIDForTab(1, task.getHelpIdForJobSummaryTab());
                    createHelpBroker(Utilities.MAINHELPMODULE);
                    break;
            }//switch
            enableHelpKey(0);
        }

        // Template schedules are made read-only through setEnabled(false), and the title names the
        // template.
        if ((task != null) && (task.isFromTemplate())) {
            setEnabled(false);
            String input = OldscheduleStringBank.Schedule_Details_15_Schedule_Policy_10012.getI18n();
            setTitle(MessageFormat.format(input, task.getTemplateItem().toString()));
        }

        Window parentWindow = BaseFrame.instance();
        if (sourceDialog != null)
            parentWindow = (Window) sourceDialog;
        // Packed before positioning so the dialog size is known when it is centred on the parent.
        pack();
        this.setLocationRelativeTo(parentWindow);
    }

    /**
     * Constructor
     */
    public ScheduleDetailDialog(ScheduleViewItem schedule, CVTask cvtask) {
        // cvtask must not be null: its context is read in the super call.
        super(cvtask.getContext(), BaseFrame.instance(), StringBank.SCHEDULE_DETAILS_1.getI18n(), true);
        this.schedule = schedule;
        this.cvtask = cvtask;
        // Only SchedulePatternPanel1 is created here; schedulePatternPanel stays null, so
        // saveChanges takes its CVTask branch and setDescription must not be called.
        tabbedPane.add(StringBank.SCHEDULE_DETAILS_1.getI18n(), schedulePatternPanel1 = new SchedulePatternPanel1(this.cvtask));
        if (this.schedule != null && cvtask == null) {
            this.schedule.loadTask();
            this.schedule.getCVTaskItem();
        }//if
        else if (this.schedule != null && cvtask != null) {
            this.schedule.setCVTaskItem(cvtask);
        }
        // Unlike the TaskItem constructor, the job summary tab is always added here; setTaskPanel1
        // fills it.
        tabbedPane.add(StringBank.JOB_SUMMARY_1.getI18n(), JPanel2);
        if (cvtask != null && cvtask instanceof CVTask) {
            setTaskPanel1();
            modifyBt.addActionListener(this);
            modifyBt.setMnemonic('E');
        }
        Window parentWindow = BaseFrame.instance();
        if (sourceDialog != null)
            parentWindow = (Window) sourceDialog;
        pack();
        // The fixed size of 550 by 620 replaces the packed size.
        this.setSize(550, 620);
        this.setLocationRelativeTo(parentWindow);
    }

    //isModifiable
    private boolean isTaskModifiable(TaskItem task) {
        // Decides whether the backup summary offers the options tab and whether saveChanges
        // collects the task item from the option panel.
        return task.isAllowModificationInScheduleDetails();
    }

    /**
     * Returns the given task when present; otherwise loads the schedule's task and returns what
     * the schedule then holds, and null when both arguments are null.
     */
    private static TaskItem loadTaskIfMissing(ScheduleViewItem schedule, TaskItem task) {
        if (task == null && schedule != null) {
            schedule.loadTask();
            return schedule.getTaskItem();
        }
        return task;
    }

    /**
     * Rebuilds JPanel2 from task.getDisplayComponent(); removeAll comes first so a rebuild after a
     * report edit does not stack components, and a null component leaves JPanel2 empty.
     */
    private void setTaskPanel() {
        JPanel2.removeAll();
        JPanel taskPanel = task.getDisplayComponent();
        if (taskPanel != null) {
            JPanel2.setBorder(new EmptyBorder(0, 8, 0, 8));
            Dimension size = taskPanel.getPreferredSize();
            // Fixing the preferred size as the minimum keeps GridBagLayout from shrinking the task
            // panel below it.
            taskPanel.setPreferredSize(size);
            taskPanel.setMinimumSize(size);

            GridBagConstraints gc = new GridBagConstraints();
            // Only media export, report and aux copy tasks get a friendly-name field; it replaces
            // nameTextField, which collectScheduleData reads back, while other tasks keep the
            // initial empty field whose blank text leaves the name unchanged.
            if (task instanceof MediaExportTaskItem || task instanceof ReportTaskItem || task instanceof AuxCopyTaskItem) {
                nameTextField = new JTextField();
                gc.anchor = GridBagConstraints.WEST;
                gc.insets = new Insets(2, 8, 0, 8);
                String name = OldscheduleStringBank.Friendly_Name_for_this_Schedule7.getI18n();
                JPanel2.add(new JSLabel(name), gc);
                // REMAINDER ends the row, so the label and the name field share one row.
                gc.gridwidth = GridBagConstraints.REMAINDER;
                gc.weightx = 1.0d;
                gc.anchor = GridBagConstraints.WEST;
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.insets = new Insets(2, 0, 0, 8);
                JPanel2.add(nameTextField, gc);
                nameTextField.setText(task.getTaskName());
            }

	        GridBagConstraints gbc = new GridBagConstraints();
	        JPanel2.add(taskPanel, Utilities.getConstraints(gbc, -1, -1, 0, -1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH));

            if (task != null) {
                // The edit button row is added only for a report task; the OK button is given
                // prefSize from the base dialog so both buttons match.
                if (task instanceof ReportTaskItem) {
                    okButton.setPreferredSize(prefSize);
                    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
                    panel.add(modifyBt);
	                JPanel2.add(panel, Utilities.getConstraints(gbc, -1, -1, 0, -1, 1.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 8, 0, 8)));
                }
                /*
                * Note: This is a schedule from a schedule policy template.
                */
                if (task.isFromTemplate()) {
                    JSLabel label = new JSLabel();
                    label.setIcon(ImageManager.getInstance().getIcon("backupTemplateIcon12"));
                    label.setText(MessageFormat.format(OldscheduleStringBank.Note7_This_is_a_schedule_from_Schedule_Policy_10012.getI18n(), task.getTemplateItem().toString()));
	                JPanel2.add(label, Utilities.getConstraints(gbc, -1, -1, 0, 0, 1.0d, 1.0d, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, new Insets(2, 8, 0, 8)));
                }//if	
            }
        }
    }

    /*
    * Adding a new frame into JPanel2
    * Used for CVTask based scheduler
    */
    private void setTaskPanel1() {
        // Builds the CVTask summary: a name field seeded from the subtask name, an empty titled
        // panel, and the edit button row.
        JPanel2.removeAll();
        JPanel taskPanel = new JPanel();
        JPanel2.setBorder(new EmptyBorder(0, 8, 0, 8));
        GridBagConstraints gc = new GridBagConstraints();
        nameTextField = new JTextField();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(2, 8, 0, 8);
        String name = OldscheduleStringBank.Friendly_Name_for_this_Schedule7.getI18n();
        JPanel2.add(new JSLabel(name), gc);
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.weightx = 1.0d;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(2, 0, 0, 8);
        JPanel2.add(nameTextField, gc);
        // The edit button writes this field's trimmed text back as the subtask name.
        nameTextField.setText(cvtask.getJob().getSubTask().getSubTaskName());
        //setting the border for rest part of JPanel2
        taskPanel.setBorder(new TitledBorder(OldscheduleStringBank.My_title.getI18n()));
        JPanel2.add(taskPanel, Utilities.getConstraints(gc, -1, -1, 0, -1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH));
        GridBagConstraints gbc = new GridBagConstraints();
        if (cvtask != null && cvtask instanceof CVTask) {
            okButton.setPreferredSize(prefSize);
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            panel.add(modifyBt);
	        JPanel2.add(panel, Utilities.getConstraints(gbc, -1, -1, 0, -1, 1.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 8, 0, 8)));
        }
    }

    /**
     * task must implement RestoreTaskInterface; otherwise the cast throws ClassCastException.
     */
    protected int getRestoreTaskAppId() {
        return ((RestoreTaskInterface) task).getApplication().getId();
    }

    /**
     * okButtonClicked is set before saving, so it stays true even when saveChanges fails and the
     * dialog stays open.
     */
    public void okButtonActionPerformed(ActionEvent e) {
        okButtonClicked = true;
        if(task instanceof ComplianceTask){
            task.setJobRetryOptions(jobRetryOptions.getJobDurationObject());
            task.setAlertId(configureAlertC.getAlertId());
        }
        // The dialog closes only if saving succeeds; a failed save leaves it open so the user can
        // correct input. Saving holds no lock on the dialog: its messages open from this pool
        // thread while the event thread may need the dialog's lock.
        if (isSaveRequired() == false) {
            // isSaveRequired returns true in this class, so only a subclass that overrides it
            // closes without saving.
            super.okButtonActionPerformed(e);
        } //if
        else {
            if (saveChanges()) {
                super.okButtonActionPerformed(e);
            }//if
        }
    }

    /**
     * Returns true only when a backup option panel exists and its makeMin accepts the input; task
     * is then rebuilt by the panel and re-attached, and a false result makes saveChanges keep the
     * dialog open.
     */
    public boolean collectTaskItem() {
        if (backupTypeOptionPanel != null && backupTypeOptionPanel.makeMin()) {
            task = backupTypeOptionPanel.getTaskItem((BackupTaskItem) task);
            schedule.setTaskItem(task);
            return true;
        }
        return false; //do not close this dialog
    }

    /**
     * Needs schedulePatternPanel, which only the TaskItem path creates; the pattern is copied into
     * the schedule before validation, and a blank name field leaves the task name unchanged.
     */
    public boolean collectScheduleData() {
        //collect schedule data
        schedulePatternPanel.populate(schedule);
        if (!schedulePatternPanel.validateSchedule(schedule)) {
            return false;
        }

        if (nameTextField != null && nameTextField.getText().trim().length() > 0) {
            task.setName(nameTextField.getText().trim());
        }
        return true;
    }

    /**
     * CVTask counterpart of collectScheduleData: the panel copies its data into cvtask before
     * validating it.
     */
    public boolean collectScheduleData1() {
        schedulePatternPanel1.populateData();
        if (!schedulePatternPanel1.validateSchedule(cvtask)) {
            return false;
        }
        return true;
    }

    public boolean saveAsScript() {
        // Defaults to server mode for the script path dialog.
        return saveAsScript(true);
    }

    /**
     * Loops on the path dialog: an exception shows it again, no path returns false after
     * re-showing the source dialog, and a replication task submits itself with the script name
     * set; other tasks send the schedule with the path and the dialog's credentials.
     */
    public boolean saveAsScript(boolean isServerMode) {
        if (task instanceof RestoreTaskItem) {
            Vector srcPaths = ((RestoreTaskItem) task).getSrcPaths();
            if (srcPaths != null && srcPaths.size() > 0 && srcPaths.get(0) instanceof CXJob) ;
        }
        CommServeScriptPathDialog scriptFile = new CommServeScriptPathDialog(isServerMode, task.getContext());

        MessageStruct filePath = null;
        IdNameItem returnedItem;
        while (true) {
            try {
                // An exception here restarts the loop, so the path dialog is shown again until it
                // returns a value.
                filePath = scriptFile.showDialog(this);
            } catch (Exception e) {
                continue;
            }
            if (filePath == null) {
                if (sourceDialog != null) {
                    sourceDialog.setVisible(true);
                }
                return false;
            }
            if ((task instanceof ReplicationBackupTaskItem) && (filePath != null && filePath.toString().trim().length() > 0)) {
                schedule.setScriptName(filePath);
                ((ReplicationBackupTaskItem) task).schedule = schedule;
                ((ReplicationBackupTaskItem) task).submit();
                return true;
            }//if
            setFullBusyCursor();
            returnedItem = new IdNameItem();
            ResponseItemObserver observer = new ResponseItemObserver(task.getContext(), returnedItem);
            schedule.setScriptName(filePath);
            schedule.setScriptUserName(scriptFile.getUserName(), scriptFile.getPassword());
            sendMsgToServer(task, observer);
            // An id of zero is an error whose text is the reply name; the busy cursor set above is
            // not reset on this return.
            if (returnedItem.getId() == 0) {
                Utilities.showErrorMessage(this, returnedItem.getName());
                return false;
            } else if (returnedItem.getId() == 7) {
                // script file already exists, ask before overwriting it
                if (Utilities.showConfirmMessage(this, MessageFormat.format(OldscheduleStringBank.dialog_ScheduleDetailDialog_key122.getI18n(), scriptFile.getPath()), OldscheduleStringBank.File_Already_Exists.getI18n(), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
                    // After the user agrees to overwrite, the path is changed with setValueAt and
                    // sent again, and the loop ends; declining shows the path dialog again.
                    filePath.setValueAt(2, new Integer(1));
                    sendMsgToServer(task, observer);
                    break;
                }
            } else {
                break;
            }
        }//while
        // A non-error reply that carries text is shown to the user as information.
        if (returnedItem.getId() != 0 && returnedItem.getName() != null && returnedItem.getName().length() > 0) {
            Utilities.showInfoMessage(this, returnedItem.getName(), StringBank.INFORMATION.getI18n());
        }
        resetFullBusyCursor();
        return true;
    }

    /**
     * An Oracle restore task submits itself with the schedule; every other task goes through the
     * GUI server's setSchedule; both then call Utils.waitFor(observer), and saveAsScript reads
     * returnedItem right after.
     */
    private void sendMsgToServer(TaskItem task, ResponseItemObserver observer) {
        // Check if it is Oracle Rst task then get the corresponding object
        if (task instanceof OracleRstTask) {
            OracleRstTask oracleRstTask = (OracleRstTask) task;
            oracleRstTask.setSchedule(schedule);
            oracleRstTask.submit(observer);
        } else {
            CommCellRuntimeContext.instance(getContext()).getGUIServer().setSchedule(schedule, observer);
        }
        Utils.waitFor(observer);
    }

    /**
     * Returns false to keep the dialog open; a CVTask with a VT subtask goes to AdminTaskUtil, any
     * other is marked as a SCHEDULE task and goes to ReportsUtil, and sasFlag suppresses both
     * submissions.
     */
    public boolean saveChanges() {
        //CVTask based schedule
        if (schedulePatternPanel1 != null) {
            // schedulePatternPanel1 exists for the CVTask constructor and for a TaskItem dialog
            // that found no task, so this branch also serves that case.
            if (!collectScheduleData1())
                return false;
            if (cvtask != null) {
                if (cvtask.getJob() != null && (cvtask.getJob().getSubTask().getOperationType() == TaskOperationType.VT)) {
                    if (!sasFlag)
                        AdminTaskUtil.submitTask(cvtask);
                } else {
                    cvtask.getTask().setTaskType(TaskType.SCHEDULE);
                    if (!sasFlag)
                        ReportsUtil.submitTask(cvtask);
                }
                return true;
            }
            return false;
        }

        //TaskItem based schedule
        task.setDescription(getDescription());
        if (!collectScheduleData()) {
            return false;
        }

        if (searchInputPanel != null) {
            try {
                searchRetrieve.setSearchRequest(searchInputPanel.createSearchObject().getAdvancedSearchInput().getSearchRequest());
            } catch (Exception e) {
                Utilities.showErrorMessage(this, MessageFormat.format("<html><p>{0}</p></html>", e.getMessage()));
            }
            ((RestoreTaskItem) task).setSuperSearchCriteria(Utilities.serialiseToXML(searchRetrieve));
        }

        // Replication, media movement, Sybase restore and install-patch tasks receive the schedule
        // and submit themselves, returning before the GUI server call at the end.
        if (task instanceof ReplicationBackupTaskItem) {
            ((ReplicationBackupTaskItem) task).schedule = schedule;
            if (!sasFlag)
                task.submit();
            return true;
        }
        if (task instanceof MediaMovementPolicyTaskItem) {
            ((MediaMovementPolicyTaskItem) task).setSchedule(schedule);
            ((MediaMovementPolicyTaskItem) task).setSendWithoutDetails(false);
            if (!((MediaMovementPolicyTaskItem) task).makeMin()) {
                return false;
            }
            if (!sasFlag)
                task.submit();
            return true;
        }
        if (task instanceof SybaseRstTask) {
            ((SybaseRstTask) task).setSchedule(schedule);
            if (!sasFlag)
                task.submit();
            return true;
        }
        if (task instanceof InstallPatchesTaskItem) {
            ((InstallPatchesTaskItem) task).setSchedule(schedule);
            // For this operation the task must pass makeMin before it is submitted, as media
            // movement tasks must.
            if (((InstallPatchesTaskItem) task).getOperation() == 108) {
                if (!((InstallPatchesTaskItem) task).makeMin())
                    return false;
            }
            if (!sasFlag)
                task.submit();
            return true;
        }
        if (task instanceof ArchivePruningTaskItem) {
            // A false onOk keeps the dialog open without changing the task.
            if (!dataAgingOptionsPanel.onOk()) {
                return false; //this is same as "if OK button clicked"
            }
            Vector libIdNameItems = new Vector();
            Vector copyIdNameItems = new Vector();
            Vector clientIdNameItems = new Vector();
            // Each entry is copied into a telnerex.net.IdNameItem with the same id and name, the
            // type the task setters receive here.
            for (telnerex.cte.net.IdNameItem idNameItem : (Vector<telnerex.cte.net.IdNameItem>) dataAgingOptionsPanel.libList) {
                libIdNameItems.addElement(new IdNameItem(idNameItem.getId(), idNameItem.getName()));
            }
            for (telnerex.cte.net.IdNameItem idNameItem : (Vector<telnerex.cte.net.IdNameItem>) dataAgingOptionsPanel.copyList) {
                copyIdNameItems.addElement(new IdNameItem(idNameItem.getId(), idNameItem.getName()));
            }
            for (telnerex.cte.net.IdNameItem idNameItem : (Vector<telnerex.cte.net.IdNameItem>) dataAgingOptionsPanel.clientList) {
                clientIdNameItems.addElement(new IdNameItem(idNameItem.getId(), idNameItem.getName()));
            }
            ((ArchivePruningTaskItem) task).setLibraryIdItems(libIdNameItems);
            ((ArchivePruningTaskItem) task).setCopyIdItems(copyIdNameItems);
            ((ArchivePruningTaskItem) task).setClientIdItems(clientIdNameItems);
        }
        // Report tasks skip collectTaskItem; any other modifiable task must pass it or the save
        // stops.
        if (isTaskModifiable(task) && !(task instanceof ReportTaskItem)) {
            if (!collectTaskItem()) {
                return false; //do nothing, let the dialog stay
            }
        }
        // The schedule itself fills the second argument, where sendMsgToServer passes a
        // ResponseItemObserver; nothing waits for a reply here.
        if (!sasFlag)
            CommCellRuntimeContext.instance(getContext()).getGUIServer().setSchedule(schedule, schedule);
        return true;
    }

    public ScheduleViewItem getScheduleViewItem() {
        return this.schedule;
    }

    /**
     * Is save changes required when the user clicks OK
     *
     * @return true if the changes need to be saved.
     */
    public boolean isSaveRequired() {
        // Always true here, so OK and save as script both run saveChanges unless a subclass
        // overrides this.
        return true;
    }

    /**
     * Replaced by setTaskPanel or setTaskPanel1 for the tasks that show a name field; the initial
     * empty field makes collectScheduleData keep the task's name.
     */
    JTextField nameTextField = new JTextField();
    /**
     * Holds the job summary content rebuilt by setTaskPanel and setTaskPanel1; the TaskItem
     * constructor adds it as a tab only when it is not empty.
     */
    JPanel JPanel2 = new JPanel(new GridBagLayout());

    public boolean isOkButtonClicked() {
        return okButtonClicked;
    }

    /**
     * Installed on the task by the TaskItem constructor so the task can change the help topic of
     * tab 1.
     */
    public class TabListenerForJobSummaryHelp implements TabListenerForHelp {
        public void setHelpId(String helpId) {
            addIDForTab(1, helpId);

        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public void setDescription(String description) {
        schedulePatternPanel.setDescription(description);
    }


    /**
     * Any exception, including a NullPointerException while backupTypeOptionPanel is null, falls
     * back to the task's description, and to an empty string when there is no task.
     */
    public String getDescription() {
        try {
            return backupTypeOptionPanel.getDescription();
        } catch (Exception e) {
            if (task != null) {
                return task.getDescription();
            }
            return "";
        }//catch
    }//getDescription

    public CVTask getCVTask() {
        return cvtask;
    }//getCvtask

    /**
     * Lays the help button's parent out as a flow and re-adds the help button after the new one,
     * so save as script sits before help; the button is enabled per
     * Utilities.isAllowSaveAsScriptForAdminOnly.
     */
    private void createSASButton(JComponent com) {
        saveAsScriptButton = new JButton(CommonStringBank.SAVE_AS_SCRIPT.getI18n());
        saveAsScriptButton.setIcon(ImageManager.getInstance().getIcon(saveAsScriptIcon));
        com.setLayout(new FlowLayout());
        com.remove(helpButton);
        com.add(saveAsScriptButton);
        saveAsScriptButton.setEnabled(Utilities.isAllowSaveAsScriptForAdminOnly());
        com.add(helpButton);
        saveAsScriptButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                showSASDialog();
            }
        });
    }

    /**
     * Runs directly from the button listener on the event thread; sasFlag makes saveChanges
     * validate and store data without submitting, and a failed save returns at once.
     */
    private void showSASDialog(){
        if(task instanceof ComplianceTask){
            task.setJobRetryOptions(jobRetryOptions.getJobDurationObject());
            task.setAlertId(configureAlertC.getAlertId());
        }
        sasFlag=true;
        if (isSaveRequired() && !saveChanges()) {
            return;
        }
        // A TaskItem (no CVTask) is scripted with its schedule, as saveAsScript does.
        if (cvtask == null) {
            sasFlag=false;
            if (saveAsScript())
                dispose();
            return;
        }
        // For a CVTask the script is produced by SaveAsScriptDialog; OK disposes this dialog,
        // while cancel clears the script on the task and resets sasFlag so a later OK submits
        // normally.
        SaveAsScriptDialog sasDialog=new SaveAsScriptDialog(getContext(),new TaskInfo(cvtask.getTaskInfo()),CommonStringBank.SAVE_AS_SCRIPT.getI18n());
        sasDialog.setVisible(true);
        if(sasDialog.isOkClicked()){
            dispose();
        }else{
            cvtask.getTask().setScript(null);
            sasFlag=false;
        }
    }

    public void saveAsScriptAction()  throws RemoteException{
    }

   public boolean validateUserInput()  {
       return true;
   }
}

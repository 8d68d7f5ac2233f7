/*
 * A Swing dialog that lists scheduled jobs in a sortable table, optionally limited to one tree
 * node, and lets the user add, edit, view, delete, enable, disable, decouple, run, reassign and
 * attach alerts to the selected schedules. A JobViewTableModel loads the rows, notifies this
 * dialog of data changes through TableModelListener and of the schedule total through
 * SetScheduleCountInterface, and is registered as the update listener on each schedule item the
 * dialog touches. Button clicks are handed to a shared thread pool; each action gathers the
 * selected rows' ScheduleViewItems, stamps a mode on them and sends them to the GUI server, then
 * blocks until the response observer fills a result item. Button enablement is recomputed from the
 * current selection after every selection or table change. When a filter node is given, a job-type
 * combo box filters the table and is trimmed as schedules are deleted.
 */
package telnerex.oldschedule;

import telnerex.alert.AlertUtils;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.alert.model.Alert;
import telnerex.cte.alert.model.AlertListItem;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.LongIdNameItem;
import telnerex.net.SortedIdNameItemOnName;
import telnerex.schedule.ScheduleStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.table.JobViewTableModel;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.UsersNode;
import telnerex.wizard.RestoreTaskItem;
import telnerex.wizard.ScheduleDataVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

public class JobViewDialog extends PDialog implements ActionListener, 
        ListSelectionListener, TableModelListener,
        MouseListener,
        JobViewTableModel.SetScheduleCountInterface {

    /**
     * Localized captions are resolved once when the class loads; ADD_ALERT also doubles as the
     * marker that tells addUpdateAlert whether the alert button is in add or modify mode.
     */
    private static final String FILTER = StringBank.FILTER.getI18n();
    private static final String DELETE_ALERT
            = StringBank.DELETE_ALERT.getI18n();
    private static final String ADD_ALERT = StringBank.ADD_ALERT_1.getI18n();
    /**
     * Preferred widths for up to 13 leading columns; setColumnWidths applies only as many as the
     * table actually has.
     */
    private int[] columnWidthArray = {125, 125, 200, 50, 125, 125, 125, 125,
        125, 125,
        200, 200, 200};
    /**
     * Shows the schedule total; written by setNumberOfSchedules, which the table model calls back.
     */
    public JSLabel totalScheduleCountLabel = new JSLabel();
    /**
     * Tree node the rows are restricted to; null for the unfiltered constructor, in which case no
     * job-type combo is built.
     */
    CommNetTreeNode filter;
    /**
     * Stays null when there is no filter, so deleteTaskType returns early and deleteSchedule never
     * touches it.
     */
    SComboBox jobTypeCombo = null;
    /**
     * Set by deleteTaskType when a deleted schedule's job type is dropped from the combo;
     * deleteSchedule then resets the combo selection and reloads the table.
     */
    private boolean deletTaskType = false; //used to display "All Schedules" in the combo box
    /**
     * Alert buttons route clicks through a CTEAction bound to this dialog, so they reach
     * actionPerformed like the other buttons.
     */
    private JButton alertBtn = new JButton(new CTEAction(ADD_ALERT, this));
    private JButton deleteAlertBtn = new JButton(
            new CTEAction(DELETE_ALERT, this));
    /**
     * Toggling this box asks the table model to include or exclude faulty schedules, passing the
     * inverse of its checked state.
     */
    JCheckBox showNonFaultySchedules = new JCheckBox(new CTEAction(
            ScheduleStringBank.Show_only_runnable_schedules.getI18n(), this));

    /**
     * When true, the editing buttons are hidden, columns 1 and 4 are hidden, and a double click
     * always opens the schedule read-only.
     */
    private boolean isEZSchedules;
    NTable jobViewTable;
    JobViewTableModel jobViewTableModel;

    /**
     * Unfiltered, non-modal variant: init(null) runs with the filter field still null, so the
     * model loads without a node and the filter panel is empty.
     */
    public JobViewDialog(IContext context) {
        super(context, BaseFrame.instance(),
                ScheduleStringBank.Scheduled_Jobs.getI18n(), false);
        init(null);
        pack();
    }

    /**
     * Filtered, non-modal variant. isEZSchedules and filter must be assigned before init, because
     * initialize reads both when building the model and choosing column visibility.
     */
    public JobViewDialog(CommNetTreeNode filterObiject, boolean isEZSchedules) {
        super(filterObiject, BaseFrame.instance(), "", false);
        this.isEZSchedules = isEZSchedules;
        setTitle(
                MessageFormat.format(
                        ScheduleStringBank.Scheduled_Jobs_15_Filtered_By_10012.getI18n(),
                        filterObiject.toString()));
        filter = filterObiject;
        init(filterObiject);
        // In this mode every button that changes a schedule is both disabled and hidden, leaving
        // only viewing through double clicks.
        if (isEZSchedules) {
            addButton.setVisible(false);
            addButton.setEnabled(false);
            deleteButton.setVisible(false);
            deleteButton.setEnabled(false);
            editButton.setVisible(false);
            editButton.setEnabled(false);
            decoupleButton.setEnabled(false);
            decoupleButton.setVisible(false);
            enableButton.setEnabled(false);
            enableButton.setVisible(false);
            disableButton.setEnabled(false);
            disableButton.setVisible(false);
            alertBtn.setEnabled(false);
            alertBtn.setVisible(false);
            deleteAlertBtn.setEnabled(false);
            deleteAlertBtn.setVisible(false);
        }
        // Packs again because hiding buttons changes the preferred size of the button column.
        pack();
    }

    /**
     * Filtered, modal variant with all editing buttons available.
     */
    public JobViewDialog(CommNetTreeNode filterObiject) {
        super(filterObiject, BaseFrame.instance(), "", true);
        setTitle(
                MessageFormat.format(
                        ScheduleStringBank.Scheduled_Jobs_15_Filtered_By_10012.getI18n(),
                        filterObiject.toString()));
        filter = filterObiject;
        init(filterObiject);
        pack();

    }

    /**
     * Builds the table first, then swaps the inherited tabbed pane for a grid panel holding the
     * filter row, the table with its button column, and the count label.
     */
    private void init(CommNetTreeNode filterObiject) {
        createHelpBroker(Utilities.MAINHELPMODULE);
        setCurrentID(
                "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduledJobsforJobType");

        initialize();
        JPanel tempPanel = new JPanel(new GridBagLayout());

        contentPane.remove(tabbedPane);
        contentPane.add(tempPanel);
        // The inherited Cancel button is removed and OK is relabelled Close, so the dialog has a
        // single dismiss button.
        buttonPane.remove(cancelButton);
        okButton.setText(StringBank.CLOSE.getI18n());

        if (filterObiject != null) {
            CvEntity instance = CvEntity.getAppIdItem(filterObiject);
            long appID = 0;
            if (instance != null) {
                appID = instance.getApplicationId();

            }
        }

        // Uses the filter panel when a filter node exists, otherwise an empty panel.
        Utils.addRow(tempPanel, null, createFilterPanel(), true);

        Utils.addRow(tempPanel,
                jobViewTable,
                new JComponent[]{
                    new JSLabel(),
                    addButton,
                    editButton,
                    deleteButton,
                    enableButton,
                    disableButton,
                    viewButton,
                    decoupleButton,
                    runImmediatelyButton,
                    alertBtn,
                    deleteAlertBtn
                }
        );

        Utils.addRow(tempPanel, null, totalScheduleCountLabel, true);
        // These buttons report to the inherited selfActionListener, while the alert and owner
        // buttons report through their CTEActions.
        addButton.setMnemonic('A');
        addButton.addActionListener(selfActionListener);
        editButton.setMnemonic('E');
        editButton.addActionListener(selfActionListener);
        deleteButton.setMnemonic('D');
        deleteButton.addActionListener(selfActionListener);
        disableButton.setMnemonic('I');
        disableButton.addActionListener(selfActionListener);
        viewButton.setMnemonic('V');
        viewButton.addActionListener(selfActionListener);
        decoupleButton.setMnemonic('C');
        decoupleButton.addActionListener(selfActionListener);
        enableButton.setMnemonic('b');
        enableButton.addActionListener(selfActionListener);
        runImmediatelyButton.setMnemonic('R');
        runImmediatelyButton.addActionListener(selfActionListener);
        Utils.setMnemonic(tempPanel);

        // Widths and enablement are set after the table is in place; enableButtons starts with no
        // selection, so every selection-based button begins disabled.
        setColumnWidths();
        enableButtons();

        pack();
        setLocationRelativeTo(BaseFrame.instance());
    }

    /**
     * Creates the model for the current filter, wires this dialog as its table, count and
     * selection listener, and starts the load.
     */
    private void initialize() {
        // 'Table for displaying jobs
        jobViewTableModel = new JobViewTableModel(filter);
        jobViewTableModel.addTableModelListener(this);
        jobViewTable = new NTable(jobViewTableModel,
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jobViewTable.getTable().setPreferredScrollableViewportSize(
                new Dimension(740, 340));
        jobViewTableModel.setTableHandle(jobViewTable);
        jobViewTableModel.addScheduleCountListener(this);
        // Builds an all-true visibility array sized to the model's column count, then hides
        // columns 1 and 4.
        if (isEZSchedules) {
            boolean[] array = new boolean[jobViewTableModel.getColumnCount()];
            for (int i = 0;
                    i < array.length;
                    i++) {
                array[i] = true;
            }
            array[1] = false;
            array[4] = false;
            jobViewTable.setColumnsVisibility(array);
        }
        // The load is started before the placeholder text and wait cursor are shown;
        // setNumberOfSchedules clears both once the model reports a count.
        jobViewTableModel.reloadData();
        jobViewTable.getScrollPane().setNoItemDisplay(true);
        jobViewTable.getScrollPane().setDisplayString(
                ScheduleStringBank.Please_wait5_loading_schedules666.getI18n());
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        jobViewTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // One renderer instance is shared by every cell, and DefaultTableCellRenderer keeps the
        // colour passed to setBackground as its unselected background. Rows whose schedule is not
        // runnable get red set after the superclass call, so red wins even on selected cells.
        // Runnable rows clear the colour before the superclass call so red from an earlier cell
        // does not carry over.
        jobViewTable.getTable().setDefaultRenderer(Object.class,
                new DefaultTableCellRenderer() {
                    public Component getTableCellRendererComponent(
                    JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                        if (value == null) {
                            value = "";
                        }
                        // The view row is mapped back to the model row, because the table may be
                        // sorted.
                        if (!isRunnableSchedule(jobViewTable.getUnsortedRow(
                                row))) {
                            super.getTableCellRendererComponent(table,
                                    value.toString(), isSelected, hasFocus,
                                    row, column);
                            setBackground(Color.red);
                        } else {
                            setBackground(null);
                            super.getTableCellRendererComponent(table,
                                    value.toString(), isSelected, hasFocus,
                                    row, column);
                        }
                        JLabel renderedLabel = this;
                        // In model column 0, an IntegerWrapper with a value above zero gets a
                        // template icon, and its name replaces the text set by the superclass
                        // call; every other cell has its icon cleared for the same sharing reason
                        // as the background.
                        if (table.convertColumnIndexToModel(
                                column) == 0 && (value instanceof JobViewTableModel.IntegerWrapper)) {
                            renderedLabel.setIcon(
                                    ((JobViewTableModel.IntegerWrapper) value).intValue() > 0 ? ImageManager.getInstance().getIcon(
                                            "backupTemplateIcon12") : null);
                            renderedLabel.setText(
                                    ((JobViewTableModel.IntegerWrapper) value).getName());
                        } else {
                            renderedLabel.setIcon(null);
                        }
                        return renderedLabel;
                    }
                });
        jobViewTable.getTable().addMouseListener(this);
        jobViewTable.getTable().getSelectionModel().addListSelectionListener(
                this);
        // Initial order is by column 0.
        jobViewTable.sortByColumn(0, true);

    }

    /**
     * Builds the job-type filter row from the model's job-type combo model; without a filter node
     * it returns a bare panel and jobTypeCombo stays null.
     */
    private JPanel createFilterPanel() {

        ComboBoxModel comboModel;
        if (filter != null) {
            JPanel filterPanel =
                    new JPanel(new GridBagLayout());

            comboModel = jobViewTableModel.getJobTypeModel();
            Object[] loggerObj = {"" + "size of jobTypeModel=" + comboModel.
                        getSize()};

            Logger.instance().println(loggerObj);

            jobTypeCombo = new SComboBox(comboModel);
            // The prototype value fixes the combo width, so it does not resize as the item list
            // changes.
            jobTypeCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO");
            Utils.addRow(filterPanel,
                    new JSLabel(
                            ScheduleStringBank.Filter_schedules_by_job_type7.getI18n()),
                    jobTypeCombo);
            // Renders null as the all-schedules label, a TaskItem as its task type name, and
            // anything else by toString.
            jobTypeCombo.setRenderer(new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list,
                        Object value, int index, boolean isSelected,
                        boolean cellHasFocus) {
                    String Job = "";

                    if (value == null) {
                        Job =
                                ScheduleStringBank._24All_Schedule25.getI18n();
                    } else if (value instanceof TaskItem) {

                        Job =
                                ((TaskItem) value).getTaskTypeName();
                    } else {
                        Job = value.
                                toString();
                    }
                    return super.getListCellRendererComponent(
                            list, Job, index, isSelected, cellHasFocus);
                }
            });
            // Every selection change refilters the table; a null selection means all schedules.
            jobTypeCombo.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    filterByJobType((TaskItem) jobTypeCombo.
                            getSelectedItem());
                }
            });

            return filterPanel;
        }
        return new JPanel();
    }

    /**
     * Null maps to task type 0, which setFilter receives along with a null second argument.
     */
    private void filterByJobType(TaskItem selectedItem) {
        int taskType = 0;
        if (selectedItem != null) {
            taskType = selectedItem.getTaskType();
        }
        jobViewTableModel.setFilter(taskType, null);
    }

    /**
     * Example: with 10 table columns, only the first 10 of the 13 widths are applied, which avoids
     * indexing past the column model.
     */
    private void setColumnWidths() {
        JTable table = jobViewTable.getTable();
        int actualSize = columnWidthArray.length;
        if (table.getColumnCount() < actualSize) {
            actualSize = table.getColumnCount();
        }
        for (int i = 0;
                i < actualSize;
                i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(
                    columnWidthArray[i]);
        }
    }

    /**
     * The add button is disabled by actionPerformedInNewThread before this runs; the table reloads
     * only if the dialog reports that a job was created.
     */
    public void addSchedule() {
        ScheduleTaskDialog dialog = new ScheduleTaskDialog(this);
        dialog.setVisible(true);
        if (dialog.isJobCreated()) {
            jobViewTableModel.reloadData();
        }
    }

    /**
     * Works on the selected row's model index. After the decouple dialog, if the template was
     * saved, every row whose task uses a template with the same id is refreshed, then the selected
     * schedule itself.
     */
    public void decoupleAction() {
        int selectedRow = jobViewTable.getUnsortedSelectedRow();
        if (selectedRow == -1) {
            return;
        }
        ScheduleDataVector dataVector =
                (ScheduleDataVector) jobViewTableModel.getRowDataAt(selectedRow);
        ScheduleViewItem schedule = null;
        if (dataVector != null) {
            schedule = dataVector.getScheduleViewItem();
        }
        TaskItem task = schedule.getTaskItem();
        TemplateItem template = task.getTemplateItem();
        TemplateDecoupleDialog TemplateDialog =
                new TemplateDecoupleDialog(task, template);
        TemplateDialog.setVisible(true);
        if (template.saved) {

            for (int rowCount = 0;
                    rowCount < jobViewTableModel.getRowCount();
                    rowCount++) { //refresh all schedules of the same template
                ScheduleDataVector tempDataVector =
                        (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                        rowCount);
                if (tempDataVector != null) {
                    if (tempDataVector.getScheduleViewItem() != null) {
                        if (tempDataVector.getScheduleViewItem().getTaskItem().
                                getTemplateItem() != null) {
                            if (tempDataVector.getScheduleViewItem().
                                    getTaskItem().getTemplateItem().templateIdName.
                                    getId() == template.templateIdName.getId()) {
                                jobViewTableModel.updateScheduleView(
                                        tempDataVector.getScheduleViewItem());
                            }
                        }
                    }
                }
            }

            jobViewTableModel.updateScheduleView(schedule);
        }
    }

    /**
     * Element 2 of a row's data vector is read as the row's TaskItem; a null task counts as not
     * from a template.
     */
    private boolean isTemplate(int selectedRow) {
        ScheduleDataVector dataVector =
                (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                selectedRow);
        TaskItem taskItem = (TaskItem) dataVector.elementAt(2);
        if (taskItem != null) {
            return taskItem.isFromTemplate();
        }
        return false;
    }

    /**
     * True as soon as any selected row is template-based; false for an empty array.
     */
    private boolean hasTemplates(int[] selectedRows) {
        for (int i = 0;
                i < selectedRows.length;
                i++) {
            if (isTemplate(selectedRows[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-selection form used by the double-click handler; no selection counts as not a
     * template.
     */
    boolean isTemplate() {
        int selectedRow = jobViewTable.getUnsortedSelectedRow();
        if (selectedRow == -1) {
            return false;
        }
        return isTemplate(selectedRow);
    }

    /**
     * Fetches the full schedule from the server by the row's id rather than using the list item,
     * then opens the detail dialog. The busy cursor covers only the fetch and dialog construction.
     * For view-only use the dialog is disabled instead of being built differently.
     */
    public void editSchedule(boolean editable) {
        int selectedRow = jobViewTable.getUnsortedSelectedRow();
        if (selectedRow == -1) {
            return;
        }
        ScheduleDataVector dataVector =
                (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                selectedRow);
        ScheduleViewItem viewItem = null;
        if (dataVector != null) {
            viewItem = dataVector.getScheduleViewItem();
        }
        if (viewItem != null) {
            setFullBusyCursor();
            ScheduleViewItem schedule =
                    ScheduleDetailRequest.getSchedule(getContext(),
                    viewItem.getId());
            schedule.setMode(3);

            // Removing before adding keeps the model registered once even if this schedule was
            // registered before.
            schedule.removeUpdateListener(jobViewTableModel);
            schedule.addUpdateListener(jobViewTableModel);
            if (schedule.getTaskItem() != null && (schedule.getTaskItem() instanceof RestoreTaskItem)) {
                RestoreTaskItem rti = (RestoreTaskItem) schedule.getTaskItem();
                if (rti.getSuperSearchCriteria() != null && !rti.
                        getSuperSearchCriteria().equals("")) {
                }
            }
            ScheduleDetailDialog dialog =
                    new ScheduleDetailDialog(schedule);
            if (!editable) {
                dialog.setEnabled(editable);
            }
            resetFullBusyCursor();
            dialog.setVisible(true);
        }
    }

    /**
     * Row indexes are captured before the confirmation, because the later removal uses them. An
     * empty selection or a No answer (result 1) returns without any request.
     */
    public void deleteSchedule() {
        int[] selectedRows = getSelectedIndexes();
        Vector selectedObjects =
                getSchedulesWithMode(2);
        if (selectedObjects.size() == 0) {
            return;
        }


        if (Utilities.showYesNoMessage(this,
                ScheduleStringBank.dialog_JobViewDialog_key3.getI18n(),
                StringBank.CONFIRM_DELETE.getI18n()) == 1) { //no selected
            return;
        }

        if (selectedObjects.size() > 0) {
            // Task ids are copied out first so rows can also be removed by id after the
            // index-based removal.
            int[] iS = new int[selectedObjects.size()];
            for (int m = 0;
                    m < selectedObjects.size();
                    m++) {
                iS[m] = ((ScheduleViewItem) selectedObjects.elementAt(m)).
                        getTaskId();
            }
            // The combo is trimmed from the current table rows before the request is sent and
            // before any rows are removed.
            deleteTaskType(selectedRows); //remove job types without remaining schedules from the combo box
            IdNameItem temp = new IdNameItem();
            ResponseItemObserver responseItemObserver = new ResponseItemObserver(CommCellAware.OLD_SCHEDULE, temp);
            CommCellRuntimeContext.instance(getContext()).getGUIServer().
                setScheduleOperation(selectedObjects,
                    responseItemObserver);
            // Blocks this worker thread until the observer is done; the server's outcome is then
            // read from the id of temp, and only an id of 1 updates the table here.
            Utils.waitFor(responseItemObserver);
            if (temp.getId() == 1) {
                jobViewTableModel.removeRows(selectedRows);
                for (int m = 0;
                        m < iS.length;
                        m++) {
                    jobViewTableModel.removeDeletedRow(iS[m]);
                }
                // When a job type was dropped from the combo, the selection is cleared, the filter
                // reset to all types and the table reloaded.
                if (deletTaskType) {
                    jobTypeCombo.setSelectedIndex(-1);
                    filterByJobType(null);
                    jobViewTableModel.reloadData();
                }
            }

        }
        // Runs on every path past the confirmation, so the label is refreshed even when the server
        // result was not 1.
        setNumberOfSchedules(jobViewTableModel.getRowCount());
    }

    /**
     * Each action passes its own mode value to getSchedulesWithMode; the server acts on the mode
     * stamped on each item.
     */
    public void disableSchedule() {
        Vector selectedObjects =
                getSchedulesWithMode(1048576);
        sendRequest(selectedObjects);
    }

    public void deleteAlert() {
        Vector selectedObjects =
                getSchedulesWithMode(8388608);
        sendRequest(selectedObjects);
    }

    /**
     * Null or empty input returns without a request. A shallow copy of the vector taken before the
     * call is what the model refreshes from, and any nonzero result id counts as success here.
     */
    public void sendRequest(Vector selectedObjects) {
        if (selectedObjects == null) {
            return;
        }
        if (selectedObjects.size() > 0) {
            Vector newSelectedObjects = (Vector) selectedObjects.clone();
            IdNameItem temp = new IdNameItem();
            ResponseItemObserver responseItemObserver = new ResponseItemObserver(CommCellAware.OLD_SCHEDULE,temp);
           
            CommCellRuntimeContext.instance(getContext()).getGUIServer().setScheduleOperation(selectedObjects, responseItemObserver);
            Utils.waitFor(responseItemObserver);
            if (temp.getId() != 0) {
                jobViewTableModel.updateCorrespondingSchedules(
                        newSelectedObjects);
            }
        }
    }

    public void enableSchedule() {
        Vector selectedObjects =
                getSchedulesWithMode(2097152);
        sendRequest(selectedObjects);
    }

    /**
     * Nothing is refreshed on success; a result id of 0 shows the name carried by the result item
     * as an error.
     */
    public void runSchedule() {
        Vector selectedObjects =
                getSchedulesWithMode(4194304);

        if (selectedObjects.size() > 0) {
            IdNameItem temp = new IdNameItem();
            ResponseItemObserver responseItemObserver = new ResponseItemObserver(CommCellAware.OLD_SCHEDULE,temp);
            CommCellRuntimeContext.instance(getContext()).getGUIServer().setScheduleOperation(selectedObjects, responseItemObserver);
            Utils.waitFor(responseItemObserver);
            if (temp.getId() == 0) {
                Utilities.showErrorMessage(this, temp.getName());
            }
        }
    }

    private Vector getSchedulesWithMode(int mode) {
        return getSchedulesWithMode(mode, null);
    }

    private int[] getSelectedIndexes() {
        return jobViewTable.getUnsortedSelectedRows();
    }

    /**
     * Turns the selected model rows into ScheduleViewItems ready to send. Rows without a view item
     * are skipped; a task is loaded on demand if missing; the owner is replaced only when user is
     * non-null. Every item gets the mode and a single registration of the table model as update
     * listener. For mode 8388608, only items whose alert id is above zero are returned, although
     * every selected item still gets the mode set. An empty selection yields an empty vector.
     */
    private Vector getSchedulesWithMode(int mode, IdNameItem user) {
        Vector retVal = new Vector();
        int[] selectedRows = jobViewTable.getUnsortedSelectedRows();
        if (selectedRows.length == 0) {
            return retVal;
        }

        for (int i = 0;
                i < selectedRows.length;
                i++) {
            ScheduleDataVector dataVector =
                    (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                    selectedRows[i]);
            ScheduleViewItem scheduleViewItem = null;
            if (dataVector != null) {
                scheduleViewItem = dataVector.getScheduleViewItem();
            }
            if (scheduleViewItem != null) {
                if (scheduleViewItem.getTaskItem() == null) {
                    scheduleViewItem.loadTask();
                }
                if (user != null) {
                    scheduleViewItem.setOwner(new SortedIdNameItemOnName(
                            user));
                }
                scheduleViewItem.setMode(mode);
                scheduleViewItem.removeUpdateListener(jobViewTableModel);
                scheduleViewItem.addUpdateListener(jobViewTableModel);
                // deleting an alert only applies to schedules that have one
                if (mode == 8388608) {
                    if (dataVector.getScheduleViewItem() != null
                            && dataVector.getScheduleViewItem().getAlertName() != null && dataVector.getScheduleViewItem().
                            getAlertName().getId() > 0) {
                        retVal.add(scheduleViewItem);
                    }
                } else {
                    retVal.add(scheduleViewItem);
                }
            }
        }

        return retVal;
    }

    /**
     * Runs every action on the shared thread pool, so the network calls and blocking waits below
     * never hold the event thread.
     */
    public void actionPerformed(final ActionEvent event) {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                actionPerformedInNewThread(event);
            }
        });
    }

    /**
     * Edit and view are dispatched to a further pool job, so this method returns without waiting
     * for them. The add button is re-enabled at the end of every branch, after the add dialog has
     * closed.
     */
    public void actionPerformedInNewThread(ActionEvent event) {
        if (event.getSource() == addButton) {
            addButton.setEnabled(false);
            addSchedule();
        } else if (event.getSource() == editButton) {
            ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                @Override
                public void run() {
                    editSchedule(true);
                }
            });

        } else if (event.getSource() == deleteButton) {
            deleteSchedule();
        } else if (event.getSource() == disableButton) {
            disableSchedule();
        } else if (event.getSource() == enableButton) {
            enableSchedule();
        } else if (event.getSource() == runImmediatelyButton) {
            runSchedule();
        } else if (event.getSource() == assignOwner) {
            assignOwner();
        } else if (event.getSource() == viewButton) {
            ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                @Override
                public void run() {
                    editSchedule(false);
                }
            });

        } else if (event.getSource() == decoupleButton) {
            decoupleAction();
        } else if (alertBtn == event.getSource()) {
            addUpdateAlert();
        } else if (deleteAlertBtn == event.getSource()) {
            deleteAlert();
        } else if (showNonFaultySchedules == event.getSource()) {
            jobViewTableModel.setFaultySchedules(
                    !showNonFaultySchedules.isSelected());
        } else {
            super.actionPerformed(event);
        }
        addButton.setEnabled(true);
    }

    /**
     * Repopulates the users node, shows a modal list preselected with the current user, and only
     * on OK sends the selected schedules with mode 33554432 and the chosen user as owner; a null
     * selection leaves owners unchanged.
     */
    private void assignOwner() {
        UsersNode.instance(getContext()).populate();
        SList userList = new SList(UsersNode.instance(getContext()).getUserIdNames());
        PropertyDialog dialog = new PropertyDialog(this,
                ScheduleStringBank.Assign_Owner.getI18n(), true);

        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new GridBagLayout());
        Utils.addRow(contentPane, null,
                new JSLabel(
                        ScheduleStringBank.Select_owner_of_the_selected_schedules.getI18n()),
                true);
        Utils.fillRemaining(contentPane, new JScrollPane(userList));
        userList.setSelectedValue(UsersNode.instance(getContext()).getChildOfId(
                CommCellRuntimeContext.CURRENT_USER_ID).getIdNameItem(),
                true);
        dialog.pack();
        dialog.setVisible(true);

        if (dialog.getLastAction() == BasicJDialog.OK) {
            sendRequest(
                    getSchedulesWithMode(33554432,
                    (IdNameItem) userList.getSelectedValue()));
        }
    }

    /**
     * Reads the value in the JOB column of the selected model row as a TaskItem.
     */
    private TaskItem getSelectedTask() {
        return ((TaskItem) jobViewTableModel.getValueAt(
                jobViewTable.getUnsortedSelectedRow(),
                jobViewTableModel.getColumnIndex(
                StringBank.JOB.getI18n())));
    }

    /**
     * Looks up the alert type for the selected job's task type and shows an error if there is
     * none. The button caption, set by enableButtons, decides the branch: the add caption creates
     * a new alert with mode 1, anything else updates the row's existing alert with mode 2.
     */
    private void addUpdateAlert() {
        AlertUtils.getInstance(getContext());
        AlertListItem alertListItem =
                AlertUtils.getInstance(getContext()).getAlertTypeForJob(
                getSelectedTask().getTaskType());

        if (alertListItem == null) {
            Utilities.showErrorMessage(this,
                    ScheduleStringBank.schedule_JobViewDialog_key10.getI18n());
            return;
        }

        if (alertBtn.getText().equals(JobViewDialog.ADD_ALERT)) {
            // Bit 4 is OR-ed into the existing status, so other status bits are kept.
            alertListItem.setStatus(alertListItem.getStatus() | 4);
            Alert alert = AlertUtils.getInstance(getContext()).createUpdateAlert(alertListItem,
                    1);
            if (alert != null) {
                // Only the first selected schedule gets the new alert attached, and the new
                // alert's id and name are written into the ALERT column of the selected row before
                // the request is sent.
                Vector retval = getSchedulesWithMode(16777216);

                if (retval != null && retval.size() != 0) {
                    ScheduleViewItem viewItem =
                            (ScheduleViewItem) retval.elementAt(0);
                    telnerex.cte.net.IdNameItem iNI =
                            alert.getAlertDetails().getAlertName();
                    viewItem.setAlert(new LongIdNameItem(iNI.getId(),
                            iNI.getName()));
                }

                jobViewTableModel.setValueAt(new LongIdNameItem(alert.
                        getAlertDetails().getAlertName().getId(),
                        alert.getAlertDetails().getAlertName().getName()),
                        jobViewTable.getUnsortedSelectedRow(),
                        jobViewTableModel.getColumnIndex(JobViewTableModel.ALERT));

                sendRequest(retval);
                enableButtons();
            }
        } else {
            // The existing alert's long id is narrowed to int for the alert name item.
            LongIdNameItem alertIdName =
                    (LongIdNameItem) jobViewTableModel.getValueAt(
                    jobViewTable.getUnsortedSelectedRow(),
                    jobViewTableModel.getColumnIndex(
                    JobViewTableModel.ALERT));
            alertListItem.setAlertName(new telnerex.cte.net.IdNameItem((int) alertIdName.getId(),
                    alertIdName.getName()));
            AlertUtils.getInstance(getContext()).createUpdateAlert(alertListItem,
                    2);
        }

    }

    /**
     * Always returns the fixed old-schedule context, whichever constructor was used; every server
     * call in this dialog goes through it.
     */
    public IContext getContext() {
        return CommCellAware.OLD_SCHEDULE;
    }

    public void valueChanged(ListSelectionEvent e) {
        enableButtons();
    }

    /**
     * A row with no view item counts as enabled, so it cannot turn on the enable button by itself.
     */
    private boolean isDisabled(int selectedRow) {
        ScheduleDataVector dataVector =
                (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                selectedRow);
        ScheduleViewItem viewItem = null;
        if (dataVector != null) {
            viewItem = dataVector.getScheduleViewItem();
        }
        if (viewItem != null) {
            return !viewItem.isEnabled();
        }
        return false;
    }

    /**
     * Negative rows and rows without a view item count as not runnable, which makes them render
     * red.
     */
    private boolean isRunnableSchedule(int selectedRow) {
        if (selectedRow < 0) {
            return false;
        }
        ScheduleDataVector dataVector =
                (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                selectedRow);
        ScheduleViewItem viewItem = null;
        if (dataVector != null) {
            viewItem = dataVector.getScheduleViewItem();
        }
        if (viewItem != null) {
            return viewItem.isRunnable();
        }
        return false;
    }

    /**
     * True if any selected row is disabled; false for an empty array.
     */
    private boolean hasDisabled(int[] selectedRows) {
        for (int i = 0;
                i < selectedRows.length;
                i++) {
            if (isDisabled(selectedRows[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any selected row is not disabled; false for an empty array.
     */
    private boolean hasEnabled(int[] selectedRows) {
        for (int i = 0;
                i < selectedRows.length;
                i++) {
            if (!isDisabled(selectedRows[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any selected row has no view item or a schedule whose client is deleted; callers
     * negate it to require every selected row to have a live client.
     */
    private boolean isClientDeleted(int[] selectedRows) {
        for (int selectedRow : selectedRows) {
            if (!isClientDeleted(selectedRow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the row has a view item whose client is not deleted.
     */
    private boolean isClientDeleted(int selectedRow) {
        ScheduleDataVector dataVector =
                (ScheduleDataVector) jobViewTableModel.getRowDataAt(
                selectedRow);
        ScheduleViewItem viewItem = null;
        if (dataVector != null) {
            viewItem = dataVector.getScheduleViewItem();
        }
        if (viewItem != null) {
            return !viewItem.isClientDeleted();
        }
        return false;
    }

    /**
     * Recomputes every button from the selected model rows. Enable and disable need at least one
     * row in the matching state, no templates and only live-client rows. Decouple and view need
     * exactly one template row; edit and add-alert need exactly one non-template row. Delete needs
     * a selection with no templates. Run needs every selected row runnable, while assign owner
     * needs at least one row that is not.
     */
    private void enableButtons() {
        int[] selectedRows = jobViewTable.getUnsortedSelectedRows();
        boolean zeroSelected = selectedRows.length == 0;
        boolean oneSelected = selectedRows.length == 1;
        enableButton.setEnabled(
                !zeroSelected && hasDisabled(selectedRows) && !hasTemplates(
                selectedRows)
                && !isClientDeleted(selectedRows));
        disableButton.setEnabled(
                !zeroSelected && hasEnabled(selectedRows) && !hasTemplates(
                selectedRows)
                && !isClientDeleted(selectedRows));
        decoupleButton.setEnabled(!oneSelected ? false : isTemplate(
                selectedRows[0]) && !isClientDeleted(selectedRows));
        viewButton.setEnabled(!oneSelected ? false : isTemplate(
                selectedRows[0]) && !isClientDeleted(selectedRows));
        editButton.setEnabled(!oneSelected ? false : !isTemplate(
                selectedRows[0]) && !isClientDeleted(selectedRows));
        deleteButton.setEnabled(!zeroSelected && !hasTemplates(selectedRows));
        runImmediatelyButton.setEnabled(!zeroSelected
                && (isRunnable(selectedRows))
                && !isClientDeleted(selectedRows));
        if (!disableButton.isEnabled() && deleteButton.isEnabled() && isClientDeleted(
                selectedRows)) {
            runImmediatelyButton.setEnabled(false);
        }
        assignOwner.setEnabled(!zeroSelected
                && !(isRunnable(selectedRows))
                && !isClientDeleted(selectedRows));
        deleteAlertBtn.setEnabled(!zeroSelected && !isClientDeleted(
                selectedRows));
        alertBtn.setEnabled(!oneSelected ? false : !isTemplate(selectedRows[0])
                && !isClientDeleted(selectedRows));
        // With one row, the ALERT cell picks the alert caption: empty means add, otherwise modify,
        // and only then can the alert be deleted. A null job or the admin backup copy job disables
        // both alert buttons.
        if (oneSelected) {
            Object alert = jobViewTableModel.getValueAt(selectedRows[0],
                    jobViewTableModel.getColumnIndex(
                    JobViewTableModel.ALERT));
            Object job = jobViewTableModel.getValueAt(selectedRows[0],
                    jobViewTableModel.getColumnIndex(
                    StringBank.JOB.getI18n()));
            if (job == null || job.toString().equals(
                    ScheduleStringBank.Admin7_Backup_Copy.getI18n())) {
                alertBtn.setEnabled(false);
                deleteAlertBtn.setEnabled(false);
            }

            if (alert == null || alert.toString().equals("")) {
                alertBtn.setText(ADD_ALERT);
                deleteAlertBtn.setEnabled(false);

            } else {
                alertBtn.setText(StringBank.MODIFY_ALERT_1.getI18n());
                deleteAlertBtn.setEnabled(!hasTemplates(selectedRows)
                        && !isClientDeleted(selectedRows));
            }
        } else { // zero or multiple rows
            // With zero or several rows, delete-alert starts disabled and is turned on at the
            // first selected row with a non-empty alert, provided no selected row is a template
            // and every row has a live client.
            deleteAlertBtn.setEnabled(false);

            for (int index = 0;
                    !hasTemplates(selectedRows)
                    && index < selectedRows.length; index++) { // stop loop with break after 
                // finding one selection
                Object alert = jobViewTableModel.getValueAt(selectedRows[index],
                        jobViewTableModel.getColumnIndex(
                        JobViewTableModel.ALERT));

                if (alert != null && !alert.toString().equals("")) {
                    deleteAlertBtn.setEnabled(!isClientDeleted(
                            selectedRows));
                    break;
                }
            }
        }
    }

    /**
     * True only if every selected row is runnable; an empty array returns true, so callers pair it
     * with a non-empty check.
     */
    private boolean isRunnable(int[] selectedRows) {
        for (int i = 0;
                i < selectedRows.length;
                i++) {
            if (!isRunnableSchedule(selectedRows[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Declared after the methods but still initialized before any constructor body runs, since
     * field initializers execute before the constructor code that follows super.
     */
    JButton addButton = new JButton(StringBank.ADD.getI18n());
    JButton editButton = new JButton(StringBank.EDIT.getI18n());
    JButton deleteButton = new JButton(StringBank.DELETE.getI18n());
    JButton disableButton = new JButton(StringBank.DISABLE_1.getI18n());
    JButton enableButton = new JButton(StringBank.ENABLE_1.getI18n());
    JButton viewButton = new JButton(StringBank.VIEW_1.getI18n());
    JButton decoupleButton = new JButton(ScheduleStringBank.Decouple.getI18n());
    JButton runImmediatelyButton = new JButton(
            StringBank.RUN_IMMIDIATE.getI18n());
    /**
     * Uses a CTEAction so clicks reach actionPerformed; its enablement is kept in step by
     * enableButtons.
     */
    JButton assignOwner = new JButton(
            new CTEAction(ScheduleStringBank.Assign_Owner.getI18n(), this));

    /**
     * Any model change, including rows arriving from the initial load, re-evaluates the buttons
     * against the current selection.
     */
    public void tableChanged(TableModelEvent e) {
        enableButtons();
    }

    /**
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        // A double click on the table opens the selected schedule off the event thread, read-only
        // for template rows or in EZ mode, editable otherwise.
        if (e.getSource() == jobViewTable.getTable()) {
            if (e.getClickCount() == 2) {
                ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                    @Override
                    public void run() {
                        if (isTemplate() || isEZSchedules) {
                            editSchedule(false);
                        } else {
                            editSchedule(true);
                        }
                    }
                });

            }
        }
    }

    /**
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
    }

    /**
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
    }

    /**
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * When the table is the initiator, the selected schedule is opened for editing in the
     * background and true is returned at once; other initiators go to the superclass.
     */
    public boolean acceptChanges(Component initiator) {
        if (initiator == jobViewTable.getTable()) {
            ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                @Override
                public void run() {
                    editSchedule(true);
                }
            });

            return true;
        }
        return super.acceptChanges(initiator);
    }

    /**
     * Called by the table model with the current row total; it also clears the loading placeholder
     * and wait cursor shown by initialize.
     */
    public void setNumberOfSchedules(int scheduleCount) {
        jobViewTable.getScrollPane().setNoItemDisplay(false);
        setCursor(Cursor.getDefaultCursor());
        totalScheduleCountLabel.setText(
                ScheduleStringBank.Total_Schedules7.getI18n() + " "
                + scheduleCount);
    }

    /**
     * Example: a title exactly equal to the unfiltered caption gives CommCellScheduledJobsDialog;
     * a title containing the filtered word anywhere after its first character gives
     * FilteredScheduledJobsDialog; otherwise the superclass name is kept.
     */
    public String getDialogClassName() {
        String dailogName = super.getDialogClassName();
        if (getTitle().equalsIgnoreCase(
                ScheduleStringBank.Scheduled_Jobs.getI18n())) {
            dailogName = "CommCellScheduledJobsDialog";
        } else if (getTitle().indexOf(
                ScheduleStringBank.Filtered.getI18n()) > 0) {
            dailogName = "FilteredScheduledJobsDialog";
        }
        return dailogName;
    }

    /**
     * Compares jobName with the task name of each non-null element and returns true on the first
     * match; null slots are skipped, so partly filled arrays are accepted.
     */
    public boolean removeDuplicateFilter(TaskItem[] taskItems, String jobName) {
        for (int jobVectorLen = 0;
                jobVectorLen < taskItems.length;
                jobVectorLen++) {
            if (taskItems[jobVectorLen] != null) {
                if (taskItems[jobVectorLen].getTaskName().equals(jobName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes from the job-type combo the types whose last rows are among selectedRows. It first
     * records the selected rows' job tasks, then collects the job tasks of the unselected rows,
     * and after the combo check drops from the first list any type whose name matches a remaining
     * one. Example: deleting one row of type A and the only row of type B while another A row
     * stays leaves only B to be removed from the combo.
     */
    public void deleteTaskType(int[] selectedRows)
    {
        // Sized to the full row count; filled from index 0 with no gaps, so a null slot 0 means no
        // unselected rows remain.
        TaskItem[] remainingJobTypes =
                new TaskItem[jobViewTableModel.getRowCount()]; //Rows that remain after selected schedules deleted. With the exceptions of head of each job type.
        // Kept parallel to selectedRows: a row whose job is null or already recorded leaves its
        // slot null.
        TaskItem[] jobTypesDeleted = new TaskItem[selectedRows.length];
        int remainingJobTypeVectIndex = 0;
        for (int selectedRowCount = 0;
                selectedRowCount < jobTypesDeleted.length;
                selectedRowCount++) {
            int selectedRow = selectedRows[selectedRowCount];
            Object tempObject =
                    jobViewTableModel.getValueAt(selectedRow,
                    jobViewTableModel.getColumnIndex(
                    StringBank.JOB.getI18n()));
            TaskItem jobTypeSelectedForDeletion = (TaskItem) tempObject;
            boolean repetition = jobTypeSelectedForDeletion == null
                    || removeDuplicateFilter(jobTypesDeleted,
                    jobTypeSelectedForDeletion.getTaskTypeName());
            if (!repetition) {
                jobTypesDeleted[selectedRowCount] = jobTypeSelectedForDeletion;
            }
        }
        for (int tableRowCount = 0;
                tableRowCount < jobViewTableModel.getRowCount();
                tableRowCount++) {
            boolean notSelected = true;
            for (int selectedRowCount = 0;
                    selectedRowCount < selectedRows.length;
                    selectedRowCount++) {
                if (selectedRows[selectedRowCount] == tableRowCount) {
                    notSelected = false;
                    break;
                }
            }
            if (notSelected) {
                TaskItem jobTypeInTable =
                        (TaskItem) jobViewTableModel.getValueAt(tableRowCount,
                        jobViewTableModel.getColumnIndex(
                        StringBank.JOB.getI18n()));
                // The first unselected row fills slot 0 directly; later ones are appended only
                // when no recorded entry matches.
                if (remainingJobTypes[0] == null) {
                    remainingJobTypes[0] = jobTypeInTable;
                } else {
                    boolean repetition =
                            removeDuplicateFilter(remainingJobTypes,
                            jobTypeInTable.getTaskTypeName());
                    if (!repetition) {
                        remainingJobTypes[++remainingJobTypeVectIndex] = jobTypeInTable;
                    }
                }
            }
        }
        // Without a filter there is no combo to trim, so the flag stays unchanged.
        if (jobTypeCombo == null) {
            return;
        }
        for (int unSelectedTableRowCount = 0;
                unSelectedTableRowCount < remainingJobTypes.length;
                unSelectedTableRowCount++) {
            for (int selectedRowCount = 0;
                    selectedRowCount < jobTypesDeleted.length;
                    selectedRowCount++) {
                // When nothing remains, the combo's current item is removed unless it is the
                // all-schedules entry, otherwise the deleted type is removed; the flag is set and
                // the method returns after the first outer pass.
                if (remainingJobTypes[0] == null) { //if no rows remain, remove all items from the combo
                    if (jobTypeCombo.getSelectedItem() != null && !jobTypeCombo.
                            getSelectedItem().toString().equals(
                            ScheduleStringBank._24All_Schedule25.getI18n())) {
                        jobTypeCombo.removeItemAt(jobTypeCombo.
                                getSelectedIndex());
                        deletTaskType = true;
                        break;
                    } else {
                        jobTypeCombo.removeItem(jobTypesDeleted[selectedRowCount]);
                    }

                    deletTaskType = true;
                } else if (jobTypesDeleted[selectedRowCount] != null) {
                    // A deleted type that still has a remaining row is cleared from the list, so
                    // the final loop keeps it in the combo.
                    if (remainingJobTypes[unSelectedTableRowCount] != null) {
                        if (jobTypesDeleted[selectedRowCount].
                                getTaskTypeName().equals(remainingJobTypes[unSelectedTableRowCount].
                                getTaskTypeName())) {
                            jobTypesDeleted[selectedRowCount] = null;
                            break;
                        }
                    }
                }
            }
            if (deletTaskType) {
                return;
            }
        }
        // Whatever is still listed here has no remaining rows and is removed from the combo.
        if (!deletTaskType) {
            for (int selectedRowCount = 0;
                    selectedRowCount < jobTypesDeleted.length;
                    selectedRowCount++) {
                if (jobTypesDeleted[selectedRowCount] != null) {
                    jobTypeCombo.removeItem(jobTypesDeleted[selectedRowCount]);
                }
            }
        }
    }
}

/*
 * Builds the main options tab of the Backup Copy dialog and turns the user's choices into settings
 * on the SnapToTapeTaskItem. The storage-policy combo lists only devices that have secondary
 * copies. It is locked to the given device if there is one, and left unselected otherwise. Each
 * submit path (run now, schedule, save as script, auto-schedule) first calls updateTask to copy
 * the checkboxes, policy and job count into the task. After that it hands the task to the server
 * or a schedule dialog, and it disposes the parent dialog only when that step succeeds.
 */
package telnerex.oldschedule.admin;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.AlternateMAForAuxCopyData;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/**
 * Options panel for submitting a Backup Copy (<code>SnapToTapeTaskItem</code>) on a storage policy.
 */
public class SnapToTapeOptionsPanel extends JPanel implements ActionListener
{	
    SnapToTapeTaskItem task;

    DeviceNode devNode;

    /**
     * Set only in the constructor, so it is always true once the panel exists. It gates the policy
     * check and the policy and job-count part of updateTask.
     */
    boolean newConstructor = false;

    /**
     * A new, empty holder. Its drive pool decides the alternate drive pool ID that updateTask
     * sends.
     */
    AlternateMAForAuxCopyData m_alternateMAData = new AlternateMAForAuxCopyData();

    JCheckBox startMediaCb = new JCheckBox(StringBank.START_NEW_MEDIA_1.getI18n());

    JCheckBox mediaFullOptionCb = new JCheckBox(OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n());

    private JCheckBox inLineCB = new JCheckBox(OldscheduleStringBank.Job_should_wait_for_all_parallel_copy_resources.getI18n());

    ButtonGroup group = new ButtonGroup();

    JRadioButton numerofJObs = new JRadioButton(OldscheduleStringBank.Number_of_simultaneous_jobs_to_run.getI18n());

    JRadioButton allowMaxJobs = new JRadioButton(StringBank.ALLOW_MAXIMUM.getI18n());

    /**
     * Starts at 1, and the numeric document limits entry to values from 1 to 9999.
     */
    JNumericTextField m_jobCount = new JNumericTextField("1", new NumericDocument(1L, 9999L));

    private SnapToTapeOptionsDialog parentDialog;

    SortedComboBoxModel policyModel = new SortedComboBoxModel();

    SComboBox policy = new SComboBox(policyModel);

    JSLabel label1 = new JSLabel(StringBank.SELECT_A_STORAGE_POLICY.getI18n());

    boolean recentFulls = false;

    /**
     * Creates an SnapToTape option panel for a given SnapToTapeTaskItem/DeviceNode.
     * @param p_task Task to operate on / add
     * @param p_devNode devicenode, on which the operation is performed
     * @param p_dialogParent Parent to which the dialog has to be attached
     */
    public SnapToTapeOptionsPanel(SnapToTapeTaskItem p_task, DeviceNode p_devNode, SnapToTapeOptionsDialog p_dialogParent)
    {
        parentDialog= p_dialogParent;
        task = p_task;
        devNode = p_devNode;

        newConstructor = true;

        // Loads the device's data when no primary copy is present yet.
        if(devNode != null && devNode.getPrimaryCopy() == null) 
        {
            devNode.populate();
        }

        String msg = OldscheduleStringBank.Backup_Copy_for_10012.getI18n();
        // The task's archive group goes into the title text, so the task must already have one.
        Object[] data = {task.getArchiveGroup().toString()};
        msg = MessageFormat.format(msg, data);
        parentDialog.setTitle(msg);

        initPanel();

        policy.setMaximumRowCount(4);

        getStoragePolicies();
    }

    /**
     * Initialize the panel
     */
    private void initPanel()
    {
        policy.setPrototypeDisplayValue("dialog.AuxCopyOptionDialog");

        startMediaCb.setMnemonic('S');
        mediaFullOptionCb.setMnemonic('M');

        // Simultaneous-jobs is selected by default, so the job count starts out enabled. Only this
        // radio button has a listener.
        numerofJObs.setSelected(true);

        numerofJObs.addActionListener(this);

        // Both radio buttons go into this group, which keeps them mutually exclusive.
        ButtonGroup group = new ButtonGroup();

        group.add(numerofJObs);
        group.add(allowMaxJobs);

        JPanel policyPanel = new JPanel(new GridBagLayout());

        Utils.addRowNoFillLeftAligned(policyPanel, label1, policy);

        JPanel copiesPanel = new JPanel(new GridBagLayout());
        copiesPanel.setBorder(new EmptyBorder(0, 4, 0, 0));

        m_jobCount.setPreferredSize(new Dimension(55, 21));

        Utils.addRowNoFillLeftAligned(copiesPanel, numerofJObs, m_jobCount);
        Utils.addRow(copiesPanel, allowMaxJobs);
        Utils.fillRemaining(copiesPanel);

        JPanel options = new JPanel(new GridBagLayout());
        options.setBorder(new EmptyBorder(0, 4, 0, 0));
        
        Utils.addRowNoFillLeftAligned(options, null, startMediaCb);
        Utils.addRowNoFillLeftAligned(options, null, mediaFullOptionCb);
        // Starts from extended option 0 of the task.
        inLineCB.setSelected(task.isExtendedOptionSet(0) ? true : false);

        Utils.addRow(policyPanel, null, copiesPanel, true);
        Utils.addRow(policyPanel, null, options, true);
        Utils.fillRemaining(policyPanel);

        setLayout(new BorderLayout());
        add(policyPanel, "North");
    }

    /**
     * Query the storage policies that have secondary copies and put them into a combo box.
     */
    private synchronized void getStoragePolicies()
    {
        // The busy cursor covers loading the device list, and it is reset only after the selection
        // is settled.
        BaseFrame.instance().setFullBusyCursor();
        Vector vec = DevicesNode.instance(getContext()).getAllDevices();
        for(int i=0 ; i<vec.size(); ++i)
        {

            DeviceNode node =(DeviceNode) vec.elementAt(i);
            if(node.hasSecondaryCopies())
                policyModel.addElement(vec.elementAt(i));
        }
        // With no device given, the combo is left unselected, but devNode is set to the first
        // listed policy so getContext has a node. The user must still pick a policy before
        // scheduling.
        if(devNode == null)
        {
            if(policyModel.getSize() > 0)
            {
                policy.setSelectedItem(null);
                devNode = (DeviceNode) policy.getItemAt(0);
            }

        }
        else if(policyModel.getSize() != 0)
        {
            policy.setSelectedItem(devNode);
            policy.setEnabled(false);
        }
        BaseFrame.instance().resetFullBusyCursor();

    }

    public void actionPerformed(ActionEvent p_evt)
    {
        Object obj = p_evt.getSource();

        if(obj == numerofJObs)
        {
            if(numerofJObs.isSelected())
                m_jobCount.setEnabled(true);
            else
                m_jobCount.setEnabled(false);
        }
    }

    /**
     * True only when a policy is selected. The schedule, save-as and auto-schedule paths check it
     * before doing anything.
     */
    private boolean makeMin()
    {
        if(getSelectedStoragePolicy() == null) return false;
        return true;
    }

    /**
     * Copies the panel's state into the task. It is called at the start of every submit path, so
     * the task always matches what is on screen.
     */
    void updateTask()
    {

        // snap copy option flags: 1 start new media, 16384 mark media full
        int snapOptions = 0;
        snapOptions |= (startMediaCb.isSelected() ? 1 : 0);
        // With both boxes checked, the value is 1 | 16384 = 16385.
        snapOptions |= (mediaFullOptionCb.isSelected() ? 16384 : 0);
        task.setSnapCopyOptions(snapOptions);

        if(newConstructor)
        {
            DeviceNode pNode = getSelectedStoragePolicy();
            // If no policy is selected, the task keeps its archive group.
            if(pNode != null) task.setArchiveGroup(pNode.getIdNameItem());

            IdNameItem pool = m_alternateMAData.drivePoolIdName;
            // Without an alternate drive pool, 0 is sent as the pool ID.
            if(pool == null)
                task.setAlternateDrivePoolId(0);
            else
                task.setAlternateDrivePoolId(pool.getId());

            // With the count chosen and set to 5, both the simultaneous jobs and the stream count
            // become 5. With Allow Maximum chosen, both become 0.
            int i = numerofJObs.isSelected() ? m_jobCount.getInt() : 0;
            task.setNumSumulJobs(i);
            task.setNumberOfStreams(numerofJObs.isSelected() ? m_jobCount.getInt() : 0);
        }
    }

    private DeviceNode getSelectedStoragePolicy()
    {
        return (DeviceNode)policy.getSelectedItem();

    }

    /**
     * Unlike the other paths, this one skips the policy check and runs on the calling thread. The
     * dialog closes as soon as the request is sent.
     */
    public void submitRunImmediately()
    {
    	updateTask();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().dumpSnapToTapeTaskNow(task, task);
    	parentDialog.dispose();
    }

    /**
     * The check runs on the calling thread so the error shows at once. The save itself runs on the
     * shared pool, and the dialog stays open if saving fails.
     */
    protected void saveAsAction()
    {
        if(newConstructor && !makeMin())
        {
            Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
            return;
        }
        ThreadPoolManager.runJobInSharedInstance(
                new Runnable() {
                    public void run() {
                        updateTask();
                        if((new ScheduleDetailDialog(task)).saveAsScript()) {
                            parentDialog.dispose();
                        }
                    }
                }
        );
    }

    /**
     * The schedule dialog opens on the shared pool, and the options dialog closes only if its OK
     * was pressed.
     */
    public void scheduleAction()
    {
        if(newConstructor && !makeMin())
        {
            Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
            return;
        }
        ThreadPoolManager.runJobInSharedInstance(
                new Runnable() {
                    public void run() {
                        updateTask() ;

                        ScheduleDetailDialog sched = new ScheduleDetailDialog(task, parentDialog);
                        sched.setVisible(true);
                        if(sched.isOkButtonClicked())
                        {
                            parentDialog.dispose();
                        }
                    }
                }
        );
    }
    
    /**
     * Builds and sends the schedule on the calling thread, using the despool interval from the
     * job-initiation tab. It also sets extended option 12 on the task.
     */
    public void autoScheduleAction()
    {
        if(newConstructor && !makeMin())
        {
            Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
            return;
        }
        
        updateTask();
        task.setDeSpoolInterval(parentDialog.getJobInitPanel().getDespoolInterval());       
        task.setExtendedOption(12, true);
        
        ScheduleViewItem schedItem = new ScheduleViewItem(task);
        final GregorianCalendar c = new GregorianCalendar();

        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.AM_PM, Calendar.AM);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        schedItem.setTimeZone(Application.commServerTimeZone);
        schedItem.setBasicType(2);

        // continuous schedule driven by the despool interval, starting at midnight
        schedItem.values[0] = 1;
        schedItem.values[1] = 0;
        schedItem.values[5] = 0;
        // Scales the despool interval by 60. For example, an interval of 30 stores 1800.
        schedItem.values[6] = task.getDeSpoolInterval()*60;
        schedItem.values[7] = -1;
        
        // The calendar is set to hour 0 of the current day, with minutes, seconds and milliseconds
        // at zero, before it is turned into values[8].
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MILLISECOND, 0);
        
        schedItem.values[8] = ScheduleViewItem.getSeconds(c);
        schedItem.values[9] = 0;

        schedItem.setEndCountType();
        CommCellRuntimeContext.instance(getContext()).getGUIServer().setSchedule(schedItem, schedItem);
        parentDialog.dispose();        
    }
    
    
    /**
     * Releases the references held by the non-primitive fields of this panel.
     */
    public void collectGarbage()
    {
        try
        {
            Field[] fields = this.getClass().getDeclaredFields();

            for(int i=0; i<fields.length; i++)
            {
                if(!fields[i].getType().isPrimitive()) fields[i].set(this, null);
            }
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Needs devNode to be non-null. getStoragePolicies calls this before it can fill in a missing
     * devNode.
     */
    public IContext getContext()
    {
        return devNode.getContext();
    }

}

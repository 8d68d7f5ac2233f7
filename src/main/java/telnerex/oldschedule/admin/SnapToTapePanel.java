/*
 * A Swing form that lets the user pick a storage policy (only policies with secondary copies are
 * listed), then either all of its copies or one active non-primary copy, plus media, job-count,
 * alert, priority, suspend and vault-tracking options. The getTaskItem variants read these
 * controls and fields back into a SnapToTapeTaskItem. Policies and copies are loaded on the shared
 * thread pool under a busy cursor. A generation counter guarded by copyModel lets a newer copy
 * load make an older one abandon its results. The priority, suspend and vault buttons open dialogs
 * that write their choices back into this panel's fields, which the task builders read when
 * called.
 */
package telnerex.oldschedule.admin;

import telnerex.alert.AlertJobPanel;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartAction;
import telnerex.components.SuspendJobAtStartListener;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.AlternateMAForAuxCopyData;
import telnerex.mediamanagement.dialog.SelectAlternateMAForAuxCopyDialog;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ChangePriorityAction;
import telnerex.oldschedule.ChangePriorityInterface;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.LicenseType;
import telnerex.sys.ThreadPoolManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class SnapToTapePanel extends JPanel implements ItemListener, ChangePriorityInterface, SuspendJobAtStartListener {

    /**
     * Built in a field initializer, before the constructor body runs, so getContext must not
     * depend on instance state; it returns a constant.
     */
    private AlertJobPanel alert = new AlertJobPanel(getContext(), 30);

    JCheckBox               startMediaCb            = new JCheckBox(StringBank.START_NEW_MEDIA_1.getI18n());
    JCheckBox               mediaFullOptionCb       = new JCheckBox(OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n());

    /**
     * Set to true by populatePolicyCopies when a non-synchronous copy reports selective copy
     * schedule type 8.
     */
    boolean                 recentFulls             = false;
    /**
     * Bumped under the copyModel lock whenever a copy load starts or the policy changes; a
     * background load keeps the value it started with and drops its results if the counter has
     * moved on.
     */
    int                     copyLoadGeneration      = 0;


    GridBagConstraints      gridBagConstraints      = null;

    JRadioButton            allCopies               = new JRadioButton(StringBank.ALL_COPIES_1.getI18n());
    JRadioButton            selectCopy              = new JRadioButton(StringBank.SELECT_COPY_1.getI18n());
    ButtonGroup             group                   = new ButtonGroup();
    ButtonGroup             streamGroup             = new ButtonGroup();


    //********* Copies Stuff ***********
    SortedComboBoxModel     copyModel               = new SortedComboBoxModel(); 
    SortedComboBoxModel     policyModel             = new SortedComboBoxModel(); 

    SComboBox               policyCopy              = new SComboBox(copyModel);       
    SComboBox               policy                  = new SComboBox(policyModel);

    JSLabel              label1                  = new JSLabel(StringBank.SELECT_A_STORAGE_POLICY.getI18n());
    JSLabel              label2                  = new JSLabel(StringBank.SELECT_COPY_1.getI18n());


    // alternate media agent
    JCheckBox alternateMACb = new JCheckBox(OldscheduleStringBank.Use_Alternate_MediaAgent.getI18n());
    JButton alternateMABt = new JButton(StringBank.SELECT_MEDIAAGENT.getI18n());
    AlternateMAForAuxCopyData m_alternateMAData = new AlternateMAForAuxCopyData();

    JRadioButton            allowMaxJobs            = new JRadioButton(StringBank.ALLOW_MAXIMUM.getI18n());
    JRadioButton            numberOfSimulJobs       = new JRadioButton(OldscheduleStringBank.Number_of_simultaneous_jobs_to_run.getI18n());
    /**
     * Bounded to 1..9999 through its NumericDocument; getTaskItem reads it only when the
     * simultaneous-jobs radio is selected.
     */
    JNumericTextField       numSimulJobs            = new JNumericTextField("1", new NumericDocument(1L, 9999L));

    JPanel                  tPanel                  = null;
    JPanel                  buttonPane2             = null;

    public JButton          prioButton;
    public JButton          suspendButton;
    public JButton          vaultBt;
    JPanel panel1, panel2, panel3;

    public JButton getSuspendButton()
    {
        return suspendButton;
    }

    public JButton getPrioButton()
    {
        return prioButton;
    }

    public JButton getVaultBt()
    {
        return vaultBt;
    }


    //***************************************
    //
    //Constructor
    //
    public SnapToTapePanel(SnapToTapeTaskItem t)
    {
        // Builds the full form first and then strips out the policy picker, copy picker, alert
        // panel and alternate-MediaAgent controls, so this variant edits only the media,
        // job-count, priority, suspend and vault settings of an existing task.
        this();

        remove(panel1);
        remove(panel2);
        remove(alert);
        // alternate MA
        panel3.remove(alternateMACb);
        panel3.remove(alternateMABt);

        if (t != null)
        {
            startMediaCb.setSelected(t.isStartMedia());
            mediaFullOptionCb.setSelected(t.isMarkMediaFullAfterSuccess());
            // Selecting allowMaxJobs in the shared ButtonGroup deselects numberOfSimulJobs, so the
            // check below restores the stored count only when the task did not ask for the
            // maximum.
            allowMaxJobs.setSelected(t.isMaxStream());
            if(numberOfSimulJobs.isSelected())
                numSimulJobs.setInt(t.getNumSumulJobs());
            
            setUseDefaultPriority(t.useDefaultPriority());
            setNewPriority(t.getNewPriority());            
            
            // Copies five vault fields from the task; extended options are copied separately two
            // lines below.
            setVaultTrackingOptionsFromTask(m_vaultOptions, t);
            
            setStartJobInSuspendedState(t.startJobInSuspendedState());
            m_vaultOptions.setExtendedOptions(t.getExtendedOptions());
        }
        // Passing this panel as the ChangePriorityInterface makes the dialog's choice land in
        // setUseDefaultPriority and setNewPriority, which the task builders read.
        ChangePriorityAction prio = new ChangePriorityAction((JDialog)Utilities.getModalDialogWithCurrentFocus(), StringBank.CHANGE_PRIORITY_1.getI18n(), 0, 0, 13, this);
        prioButton = new JButton(prio);
        addButtonToButtonPane(prioButton);

        // This panel is the listener, so the dialog's answer is stored through
        // setStartJobInSuspendedState.
        SuspendJobAtStartAction action = new SuspendJobAtStartAction(getContext(), (JDialog)Utilities.getModalDialogWithCurrentFocus(), SuspendJobAtStartAction.DEFAULT_TITLE, this);
        suspendButton = new JButton(action);

        addButtonToButtonPane(suspendButton);
    }

    //
    //Constructor
    //
    public SnapToTapePanel() {

        GridBagLayout gridBagLayout = new GridBagLayout();
        
        // Preferred and minimum sizes are both set, so the grid layout cannot shrink these
        // controls below their intended width.
        allCopies.setPreferredSize(new Dimension(100,24));
        selectCopy.setPreferredSize(new Dimension(100,24));
        policyCopy.setPreferredSize(new Dimension(135,24));
        policy.setPreferredSize(new Dimension(135,24));
        
        allCopies.setMinimumSize(new Dimension(100,24));
        selectCopy.setMinimumSize(new Dimension(100,24));
        policyCopy.setMinimumSize(new Dimension(135,24));
        policy.setMinimumSize(new Dimension(135,24));
        numSimulJobs.setMinimumSize(new Dimension(50,25));
        numSimulJobs.setPreferredSize(new Dimension(50,25));

        group.add(allCopies);
        group.add(selectCopy);

        streamGroup.add(allowMaxJobs);
        streamGroup.add(numberOfSimulJobs);
        
        // The two empty labels pad the 2x2 grid, so the label and combo sit in the first row only.
        panel1 = new JPanel(new GridLayout(2,2,20,0));
        panel1.add(label1);
        panel1.add(policy);
        panel1.add(new JSLabel());
        panel1.add(new JSLabel());
        
        panel2 = new JPanel(new GridLayout(2,2,20,0));
        panel2.add(allCopies);
        panel2.add(new JSLabel());
        panel2.add(selectCopy);
        panel2.add(policyCopy);      
        panel2.setBorder(new TitledBorder(""));     
        
        panel3 = new JPanel(new GridBagLayout());         
        Utils.addRowLeftAlign(panel3, null,       startMediaCb,   GridBagConstraints.WEST,false,0,0); 
        Utils.addRowLeftAlign(panel3, null,       mediaFullOptionCb,GridBagConstraints.WEST,false,0,0);
        panel3.setBorder(new EmptyBorder(0,4,0,0));
        
        JPanel panel4 = new JPanel(new GridLayout(2,2,20,0));
        panel4.add(numberOfSimulJobs);
        panel4.add(numSimulJobs);        
        panel4.add(allowMaxJobs);
        panel4.add(new JSLabel());      
        panel4.setBorder(new TitledBorder(OldscheduleStringBank.Number_of_simultaneous_jobs_to_run.getI18n()));         
        
        gridBagConstraints = new GridBagConstraints();

        setLayout(gridBagLayout);

        // Each panel is added in turn as a further row of the grid bag; the order of these add
        // calls is the vertical order on screen.
        add(panel1, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0)));
        add(panel2, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        add(panel3, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        add(panel4, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        add(alert, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        
        buttonPane2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7,3));
        add(buttonPane2,  Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));

        // An empty label with BOTH fill sits after the real rows so spare space can go to it
        // rather than stretching the controls.
        add(new JSLabel(), Utilities.getConstraints( gridBagConstraints, -1, -1, 0, 1, 1.0,1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,2,2,2)));

        // Runs before this panel registers as item listener, so the initial clicks and selections
        // start no copy load; numberOfSimulJobs gets its listener only after being selected,
        // leaving numSimulJobs enabled.
        init();

        // Returns at once and fills the policy list on a pool thread, so the combo may still be
        // empty when the constructor finishes.
        getStoragePolicies();

        // alternate MA
        alternateMACb.setEnabled(false);
        alternateMABt.setEnabled(false);
        // Each toggle replaces the alternate MediaAgent data, so a choice made earlier is
        // discarded when the box is cleared or ticked again.
        alternateMACb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e)
            {
                boolean chbsSelected = alternateMACb.isSelected();
                alternateMABt.setEnabled(chbsSelected);
                m_alternateMAData = new AlternateMAForAuxCopyData();
            }
        });
        alternateMABt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                DeviceNode devNode = (DeviceNode)policy.getSelectedItem();
                // The dialog gets the current data object; getTaskItem later reads drivePoolIdName
                // from that same object.
                new SelectAlternateMAForAuxCopyDialog(getContext(),  m_alternateMAData, devNode);
            }
        });
        
        allCopies.addItemListener(this);
        selectCopy.addItemListener(this);
        policyCopy.addItemListener(this);
        policy.addItemListener(this);
        // On every policy action, the alternate MediaAgent box is cleared and is enabled only when
        // the policy's primary copy has a drive pool id of 1 or more. The button stays disabled
        // until the box is ticked.
        policy.addActionListener(new ActionListener() 
        {      
            public void actionPerformed(ActionEvent e) 
            {   
                DeviceNode devNode = (DeviceNode)policy.getSelectedItem();
                if(devNode != null)
                {
                    // Loads the policy's children so getPrimaryCopy can be answered.
                    devNode.populate();
                    int drivePoolId = devNode.getPrimaryCopy().getCopyDrivePool().getId();
                    if(drivePoolId < 1)
                    {
                        alternateMACb.setSelected(false);
                        alternateMACb.setEnabled(false);
                        alternateMABt.setEnabled(false);
                        
                    }
                    else
                    {
                        alternateMACb.setSelected(false);
                        alternateMACb.setEnabled(true);
                        alternateMABt.setEnabled(false);
                    }
                }
                else
                {
                    alternateMACb.setSelected(false);
                    alternateMACb.setEnabled(false);
                    alternateMABt.setEnabled(false);
                }
                
                // Any earlier alternate MediaAgent choice belonged to the old policy, so it is
                // thrown away.
                m_alternateMAData = new AlternateMAForAuxCopyData();
            }   
        }
        );

        VaultTrackOptionsAction a = new VaultTrackOptionsAction();
        vaultBt            = new JButton(a);
        // The vault button is always created and returned by getVaultBt, but it is placed on
        // screen only when Vault Tracker is licensed.
        if(LicenseType.instance(getContext()).isVaultTrackerLicensed())
        {
            addButtonToButtonPane(vaultBt);
        }

    }


    //
    //Loads the storage policies that have secondary copies
    //
    private synchronized void getStoragePolicies() {
        // The busy cursor is set on the calling thread and reset by the pool job once the list is
        // filled.
        telnerex.frame.BaseFrame.instance().setFullBusyCursor();
        
        ThreadPoolManager.runJobInSharedInstance(new Runnable() { public void run() {
            Vector v = DevicesNode.instance(CommCellAware.OLD_SCHEDULE).getAllDevices();
            for(int i = 0 ; i < v.size(); i++)
                if(((DeviceNode)v.elementAt(i)).hasSecondaryCopies())
                    policyModel.addElement(v.elementAt(i));
            // Leaves no policy chosen, so makeMin stays false until the user picks one.
            policy.setSelectedItem(null);
            BaseFrame.instance().resetFullBusyCursor();
        } });
    }

    /**
     * True only when a policy is chosen and either all copies is selected or a specific copy is
     * picked; for example, a policy with selectCopy on and no copy chosen gives false, and
     * getTaskItem then returns null.
     */
    public boolean makeMin()
    {
        if(policy.getSelectedItem() == null ||
                (allCopies.isSelected() == false && policyCopy.getSelectedItem() == null))
            return false;
        else
            return true;
    }



    //
    // Sets the initial selections
    //
    private void init()
    {
        // doClick selects allCopies through its ButtonGroup exactly as a user click would.
        allCopies.doClick();
        policy.setMaximumRowCount(4);        
        policyCopy.setMaximumRowCount(2);        
        numberOfSimulJobs.setSelected(true);
        numberOfSimulJobs.addItemListener(this);
    }


    /**
     * Builds a task from the panel's own option fields without a policy or copy id. Start new
     * media sets bit value 1 and mark media full sets 16384, so with both checked the options are
     * 16385.
     */
    public TaskItem getTaskItem2()
    {
        SnapToTapeTaskItem s = new SnapToTapeTaskItem();

        s.setSnapCopyOptions(0 | (startMediaCb.isSelected()    ? 1:0) |
                         (mediaFullOptionCb.isSelected() ? 16384:0)
                         );
        // A count of 0 stands for allow maximum; otherwise the field's value, for example 4, is
        // stored.
        s.setNumSumulJobs(allowMaxJobs.isSelected() ? 0: numSimulJobs.getInt());

        
        
        
        s.setUseDefaultPriority(useDefaultPriority());
        s.setNewPriority(getNewPriority());
        s.setStartJobInSuspendedState(startJobInSuspendedState());
        s.setExportMediaAfterJob(m_vaultOptions.exportMediaAfterJob);
        s.setExportLocation(m_vaultOptions.exportLocation);
        s.setInTransitLocation(m_vaultOptions.inTransitLocation);
        s.setUseVirtualMailSlots(m_vaultOptions.useVms);
        s.setMediaStatus(m_vaultOptions.mediaStatus);
        // Stores a new String copy of the extended options, so later edits to m_vaultOptions do
        // not reach this task.
        s.setExtendedOptions(new String(m_vaultOptions.getExtendedOptions()));
        
        return s;
    }


    /**
     * Media bits and job count come from the panel, but priority, suspend state and vault options
     * come from the supplied holder instead of this panel's fields.
     */
    public TaskItem getTaskItem2(AuxCopyDataHolder data)
    {
        SnapToTapeTaskItem s = new SnapToTapeTaskItem();

        s.setSnapCopyOptions(0 | (startMediaCb.isSelected()    ? 1:0) | 
                         (mediaFullOptionCb.isSelected() ? 16384:0));
        s.setRecentFulls(0);
        s.setNumSumulJobs(allowMaxJobs.isSelected() ? 0: numSimulJobs.getInt());
        s.setUseDefaultPriority(data.isDefaultPriority());
        s.setNewPriority(data.getNewPriority());        
        s.setStartJobInSuspendedState(data.isStartSuspended());
        s.setExportMediaAfterJob(data.exportMediaAfterJob);
        s.setExportLocation(data.exportLocation);
        s.setInTransitLocation(data.inTransitLocation);
        s.setUseVirtualMailSlots(data.useVms);
        s.setMediaStatus(data.mediaStatus);
        
        s.setExtendedOptions(data.getExtendedOptions());
        
        return s;
    }

    
    
    /**
     * Returns null when makeMin fails; otherwise the task carries the chosen policy's id and name.
     */
    public TaskItem getTaskItem()
    {
        SnapToTapeTaskItem t = null;

        if(!makeMin())
            return null;

        DeviceNode devNode = (DeviceNode)policy.getSelectedItem();
        if(devNode != null)
        {
            t = new SnapToTapeTaskItem(new IdNameItem(devNode.getId(), devNode.getName()));
            t.setSnapCopyOptions(0 | (startMediaCb.isSelected()    ? 1:0) | (mediaFullOptionCb.isSelected() ? 16384:0));
            t.setRecentFulls(0);
            
            t.setUseDefaultPriority(useDefaultPriority());
            t.setNewPriority(getNewPriority());
            t.setStartJobInSuspendedState(startJobInSuspendedState());
            
            t.setExportMediaAfterJob(m_vaultOptions.exportMediaAfterJob);
            t.setExportLocation(m_vaultOptions.exportLocation);
            t.setInTransitLocation(m_vaultOptions.inTransitLocation);
            t.setUseVirtualMailSlots(m_vaultOptions.useVms);
            t.setMediaStatus(m_vaultOptions.mediaStatus);
            t.setExtendedOptions(new String(m_vaultOptions.getExtendedOptions()));
            
            CopyNode cn = (CopyNode)policyCopy.getSelectedItem();
            // With all copies selected the combo is cleared, so the copy id becomes 0 with an
            // empty name.
            if(cn != null)
                t.setCopyId(new IdNameItem(cn.getId(), cn.toString()));
            else
                t.setCopyId(new IdNameItem(0, ""));
            
            // Drive pool id 0 is written when no alternate MediaAgent was chosen or the data was
            // reset by a policy change or checkbox toggle.
            IdNameItem altMA = m_alternateMAData.drivePoolIdName;
            if(altMA!= null)
            {
                t.setAlternateDrivePoolId(altMA.getId());
            }
            else
            {
                t.setAlternateDrivePoolId(0);
            }
            
            t.setNumSumulJobs(allowMaxJobs.isSelected() ? 0: numSimulJobs.getInt());
        }
        return t;
    }

    

    
    public SComboBox getDeviceList()
    {
        return policy;
    }

    /**
     * Adds the caller's listener to the same four sources; this panel's own listener stays
     * attached, so both run on each event.
     */
    public void setItemListener(ItemListener itemListener)
    {
        allCopies.addItemListener(itemListener);
        selectCopy.addItemListener(itemListener);
        policyCopy.addItemListener(itemListener);
        policy.addItemListener(itemListener);
    }

    //
    //Populates the copies of the selected
    //storage policy
    //
    private synchronized void populatePolicyCopies(final DeviceNode devNode)
    {
        final int generation;
        // Takes the new generation under the lock, so a concurrent itemStateChanged bump is
        // ordered with it.
        synchronized (copyModel) { generation = ++copyLoadGeneration; }
        ThreadPoolManager.runJobInSharedInstance(new Runnable() { public void run() {
            BaseFrame.instance().setFullBusyCursor();
            // Loading the node's children happens outside the lock, so a slow load cannot hold up
            // a policy change on the UI side.
            devNode.populate();
            synchronized (copyModel) {
            // A newer load or policy change has started since this job was queued, so its results
            // are stale and the model is left alone.
            if (generation != copyLoadGeneration)
            {
                BaseFrame.instance().resetFullBusyCursor();
                return;
            }
            copyModel.removeAllElements();

            for (int i = 0; i < devNode.getRowCount(); i++)
            {
                // Only active, non-primary copies are offered, since the copy runs from the
                // primary to a secondary copy.
                if(((CopyNode)devNode.getLogicalChildAt(i)).isPrimary() == false
                        && ((CopyNode)devNode.getLogicalChildAt(i)).isActive() == true)
                {
                    copyModel.addElement(devNode.getLogicalChildAt(i));
                }
                if(!((CopyNode)devNode.getLogicalChildAt(i)).isSynchronousCopy())
                {
                    if(((CopyNode)devNode.getLogicalChildAt(i)).getSelectiveCopyScheduleType() == 8)
                        recentFulls = true;
                }
            }
            }
            // When the chosen policy has no eligible copies, the user is told and the form falls
            // back to all copies; otherwise the combo is cleared and enabled for a fresh choice.
            if(selectCopy.isSelected() == true) {
                if(copyModel.getSize() == 0)
                {
                    Utilities.showInfoMessage(OldscheduleStringBank.components_AuxCopyPanel_key8.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
                    allCopies.doClick();
                    allCopies.requestFocus();
                }
                else
                {
                    policyCopy.setSelectedItem(null);
                    policyCopy.setEnabled(true);
                }
            }               
            // Reset on this path as well as the stale path above, so the busy cursor is cleared
            // however the job ends.
            BaseFrame.instance().resetFullBusyCursor();
            
            if(recentFulls)
            {
            }
        } });

    }

    //
    // The listener for radio and copy selections
    //
    public void itemStateChanged(ItemEvent e)
    {
        Object src = e.getSource();
        if(e.getStateChange() == ItemEvent.SELECTED)
        {
            // Choosing all copies makes a specific copy meaningless, so the combo is cleared and
            // disabled.
            if(src == allCopies)
            {
                policyCopy.setSelectedItem(null);                 
                policyCopy.setEnabled(false);
            }
            else if(src == selectCopy)
            {
                // A copy list needs a policy; without one the selection is pushed back to all
                // copies, which fires the allCopies branch and disables the combo.
                DeviceNode d = (DeviceNode)policy.getSelectedItem();
                if(d != null)
                {
                    populatePolicyCopies(d);
                }
                else
                {   
                    Utilities.showInfoMessage(OldscheduleStringBank.Please_select_the_storage_policy.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
                    allCopies.setSelected(true);
                }
            }
            else if(src == policy)
            {
                DeviceNode devNode = (DeviceNode)policy.getSelectedItem();
                // Copies are reloaded only in select-copy mode; in all-copies mode the combo stays
                // disabled and empty.
                if(allCopies.isSelected() == false)
                {
                    // Bumping the generation and clearing the model here makes any load still
                    // running for the old policy discard its results, and removes its entries at
                    // once even if the new selection is null.
                    synchronized (copyModel) { ++copyLoadGeneration; copyModel.removeAllElements(); }
                    if(devNode != null)
                    {
                        populatePolicyCopies(devNode);
                    }
                    policyCopy.setSelectedItem(null);
                }
            }
            else if(src == numberOfSimulJobs)
            {
                numSimulJobs.setEnabled(true);
            }
        }
        else if(src == numberOfSimulJobs)
        {
            numSimulJobs.setEnabled(false);
        }
    }
    public void addButtonToButtonPane(JButton b)
    {
        buttonPane2.add(b);        
    }

    /**
     * Defaults to true until the priority dialog or a loaded task changes it.
     */
    private boolean m_useDefaultPriority = true;
    private int m_newPriority;
    public void setNewPriority(int p)
    {
        m_newPriority = p;
    }
    public void setUseDefaultPriority(boolean u)
    {
        m_useDefaultPriority = u;
    }
    public boolean useDefaultPriority()
    {
        return m_useDefaultPriority;
    }
    public int getNewPriority()
    {
        return m_newPriority;
    }

    
    /**
     * Covers only these five fields; extended options are applied separately by the task
     * constructor.
     */
    private void setVaultTrackingOptionsFromTask(VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData o, SnapToTapeTaskItem t)
    {
        o.exportMediaAfterJob = t.exportMediaAfterJob();
        o.exportLocation = t.getExportLocation();
        o.inTransitLocation = t.getInTransitLocation();
        o.useVms = t.useVirtualMailSlots();
        o.mediaStatus = t.getMediaStatus();
    }

    
    /**
     * Shared object that the vault dialog edits and the task builders read when called; it is
     * never replaced.
     */
    private VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData m_vaultOptions =new VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData();
    
    
    
    
    private class VaultTrackOptionsAction extends AbstractAction
    {
        public VaultTrackOptionsAction()
        {
            super(StringBank.VAULT_TRACKING_1.getI18n());
            setEnabled(true);
            putValue(AbstractAction.SHORT_DESCRIPTION, StringBank.SELECT_VAULT_TRACKING_1.getI18n());
        }
        public void actionPerformed(ActionEvent e)
        {
            JDialog dialog = (JDialog)Utilities.getModalDialogWithCurrentFocus();
            // The dialog gets m_vaultOptions itself, so its edits take effect by changing that
            // object.
            new VaultTrackingOptionsForJobDialog(dialog,
                                                 StringBank.SELECT_VAULT_TRACKING_1.getI18n(),
                                                 m_vaultOptions,
                                                 true).setVisible(true);
        }
    }
    

    /**
     * Written by the suspend-at-start dialog through the listener setter or from a loaded task,
     * and read by the task builders.
     */
    private boolean startJobInSuspendedState = false;

    public void setStartJobInSuspendedState(boolean b)
    {
        startJobInSuspendedState = b;
    }

    public boolean startJobInSuspendedState()
    {
        return startJobInSuspendedState;
    }
    public long getAlertId()
    {
        return alert.getAlertId();
    }

    /**
     * Always returns CommCellAware.DEFAULT, which makes it safe to call from field initializers
     * such as the alert panel's.
     */
    public IContext getContext() 
    {
        return CommCellAware.DEFAULT;
    }
}

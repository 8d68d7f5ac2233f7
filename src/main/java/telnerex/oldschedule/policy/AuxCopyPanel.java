/*
 * Builds the Swing form for an auxiliary copy job and turns it into an AuxCopyTaskItem: a storage
 * policy picker limited to policies with secondary copies, an all-copies or single-copy choice,
 * media and reader-stream options, and alert, priority, suspend and vault tracking settings. The
 * private constructor lays out the panels and starts a background load of policies. Selecting a
 * policy or the single-copy option reaches itemStateChanged, which starts populatePolicyCopies to
 * fill the copy list on a pool thread. Priority, suspend state, vault options and alternate
 * MediaAgent data are held in fields that the task-building methods read. The public constructor
 * reuses that layout, hides the selection and alert sections, loads values from an existing task
 * and adds the priority and suspend buttons.
 */
package telnerex.oldschedule.policy;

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
import telnerex.oldschedule.admin.AuxCopyDataHolder;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.admin.VaultTrackingOptionsForJobDialog;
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
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * <p/>
 * AuxCopyPanel show aux copy options.
 */

public class AuxCopyPanel extends JPanel implements ItemListener, ChangePriorityInterface, SuspendJobAtStartListener
{

    /**
     * The three option checkboxes map straight to task fields: start new media gives option value
     * 1, mark media full gives 16384, and the recent-fulls box gives the recent-fulls flag as 1 or
     * 0.
     */
    JCheckBox startMediaCb = new JCheckBox(StringBank.START_NEW_MEDIA_1.getI18n());
    JCheckBox mediaFullOptionCb = new JCheckBox(OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n());
    JCheckBox recentFullsCb = new JCheckBox(OldscheduleStringBank.dialog_AuxCopyOptionsPanel_key1.getI18n());
    /**
     * Written by the copy loader: true when any copy of the chosen policy is non-synchronous with
     * selective schedule type 8, and it then decides whether the recent-fulls checkbox is enabled.
     */
    boolean recentFulls = false;
    GridBagConstraints gridBagConstraints = null;
    JRadioButton allCopies = new JRadioButton(StringBank.ALL_COPIES_1.getI18n());
    JRadioButton selectCopy = new JRadioButton(StringBank.SELECT_COPY_1.getI18n());
    ButtonGroup group = new ButtonGroup();
    ButtonGroup streamGroup = new ButtonGroup();
    /**
     * policyModel is filled by getStoragePolicies and copyModel by populatePolicyCopies; each
     * combo box shows its own model.
     */
    SortedComboBoxModel copyModel = new SortedComboBoxModel();
    SortedComboBoxModel policyModel = new SortedComboBoxModel();
    SComboBox policyCopy = new SComboBox(copyModel);
    SComboBox policy = new SComboBox(policyModel);
    JSLabel label1 = new JSLabel(StringBank.SELECT_A_STORAGE_POLICY.getI18n());
    JSLabel label2 = new JSLabel(StringBank.SELECT_COPY_1.getI18n());

    /**
     * The alternate MediaAgent controls start disabled. The policy combo's action listener enables
     * the checkbox, and the checkbox enables the button. m_alternateMAData is replaced with a
     * fresh object whenever either changes, so an earlier choice is not carried over to another
     * policy.
     */
    JCheckBox alternateMACb = new JCheckBox(OldscheduleStringBank.Use_Alternate_MediaAgent.getI18n());
    JButton alternateMABt = new JButton(StringBank.SELECT_MEDIAAGENT.getI18n());
    AlternateMAForAuxCopyData m_alternateMAData = new AlternateMAForAuxCopyData();

    /**
     * The reader-count radio pair: Allow maximum is written to the task as 0 streams, while the
     * numeric field, whose document is built with bounds 1 and 9999, gives an explicit count.
     */
    JRadioButton allowMaxThread = new JRadioButton(StringBank.ALLOW_MAXIMUM.getI18n());
    JRadioButton numberOfThread = new JRadioButton(OldscheduleStringBank.Number_Of_Streams.getI18n());
    JNumericTextField m_streamCount = new JNumericTextField("1", new NumericDocument(1L, 9999L));

    private JCheckBox inLineCB = new JCheckBox(OldscheduleStringBank.Job_should_wait_for_all_parallel_copy_resources.getI18n());

    JPanel tPanel = null;
    JPanel buttonPane2 = null;


    /**
     * Gets the suspendButton attribute of the AuxCopyPanel object
     *
     * @return The suspendButton value
     */
    public JButton getSuspendButton()
    {
        return suspendButton;
    }

    /**
     * Gets the prioButton attribute of the AuxCopyPanel object
     *
     * @return The prioButton of the panel
     */
    public JButton getPrioButton()
    {
        return prioButton;
    }

    /**
     * Gets the vaultBt attribute of the AuxCopyPanel object
     *
     * @return The vaultBt of the panel
     */
    public JButton getVaultBt()
    {
        return vaultBt;
    }

    /**
     * This constructor will be used by MultiPane Dialog's panel to show
     * AuxCopyTaskItem options.
     *
     * @param task AuxCopyTaskItem
     */
    public AuxCopyPanel(AuxCopyTaskItem task)
    {
        // Builds the full layout first, then removes the policy picker, the copy choice and the
        // alert section, so only the media options, reader count and buttons show in this mode.
        this();

        remove(panel1);
        remove(panel2);
        remove(alert);

        panel3.remove(alternateMACb);
        panel3.remove(alternateMABt);

        if(task != null)
        {
            // Copies the stored task into the controls. The priority and suspend values go into
            // fields that the buttons' actions read and write through this panel's interfaces.
            startMediaCb.setSelected(task.isStartMedia());
            mediaFullOptionCb.setSelected(task.isMarkMediaFullAfterSuccess());
            recentFullsCb.setSelected(task.isRecentFulls());

            // A stored count of 0 means maximum streams, so only a count of 1 or more selects the
            // explicit option and loads the field. For example, 4 streams selects Number of
            // streams and shows 4.
            allowMaxThread.setSelected(task.isMaxStream());
            numberOfThread.setSelected(task.getNumberOfStreams() >= 1);
            // extended option bit 0: wait for in-line copy resources
            inLineCB.setSelected(task.isExtendedOptionSet(0));
            if(numberOfThread.isSelected())
            {
                m_streamCount.setInt(task.getNumberOfStreams());
            }

            setUseDefaultPriority(task.useDefaultPriority());
            setNewPriority(task.getNewPriority());


            // The five vault fields are copied here, and the extended options string separately
            // below, both into the data object that the vault dialog edits.
            setVaultTrackingOptionsFromTask(m_vaultOptions, task);

            setStartJobInSuspendedState(task.startJobInSuspendedState());

            m_vaultOptions.setExtendedOptions(task.getExtendedOptions());
        }

        //ChangePriority Button
        ChangePriorityAction action = new ChangePriorityAction((JDialog) Utilities.getModalDialogWithCurrentFocus(), StringBank.CHANGE_PRIORITY_1.getI18n(), 0, 0, 13, this);
        prioButton = new JButton(action);
        addButtonToButtonPane(prioButton);


        //suspend Button
        SuspendJobAtStartAction suspendAction = new SuspendJobAtStartAction(getContext(), (JDialog) Utilities.getModalDialogWithCurrentFocus(), SuspendJobAtStartAction.DEFAULT_TITLE, this);
        suspendButton = new JButton(suspendAction);
        addButtonToButtonPane(suspendButton);
    }

    /**
     * Sets up the general layout of the panel.
     */
    private AuxCopyPanel()
    {
        new GridBagLayout();
        // Fixed preferred and minimum sizes keep the radio buttons, combo boxes and stream field
        // at a steady size inside their grids.
        allCopies.setPreferredSize(new Dimension(100, 24));
        selectCopy.setPreferredSize(new Dimension(100, 24));
        policyCopy.setPreferredSize(new Dimension(135, 24));
        policy.setPreferredSize(new Dimension(135, 24));

        allCopies.setMinimumSize(new Dimension(100, 24));
        selectCopy.setMinimumSize(new Dimension(100, 24));
        policyCopy.setMinimumSize(new Dimension(135, 24));
        policy.setMinimumSize(new Dimension(135, 24));

        m_streamCount.setMinimumSize(new Dimension(75, 24));
        m_streamCount.setPreferredSize(new Dimension(75, 24));

        group.add(allCopies);
        group.add(selectCopy);

        streamGroup.add(allowMaxThread);
        streamGroup.add(numberOfThread);

        // first card panel
        panel1 = new JPanel(new GridLayout(2, 2, 20, 0));
        panel1.add(label1);
        panel1.add(policy);
        panel1.add(new JSLabel());
        panel1.add(new JSLabel());


        // card panel two
        panel2 = new JPanel(new GridLayout(2, 2, 20, 0));
        panel2.add(allCopies);
        panel2.add(new JSLabel());
        panel2.add(selectCopy);
        panel2.add(policyCopy);
        panel2.setBorder(new TitledBorder(""));


        panel3 = new JPanel(new GridBagLayout());

        Utils.addRowLeftAlign(panel3, null, startMediaCb, GridBagConstraints.WEST, false, 0, 0);
        Utils.addRowLeftAlign(panel3, null, mediaFullOptionCb, GridBagConstraints.WEST, false, 0, 0);
        Utils.addRowNoFillLeftAligned(panel3, recentFullsCb, new JSLabel(""));
        Utils.addRowNoFillLeftAligned(panel3, null, inLineCB);
        panel3.setBorder(new EmptyBorder(0, 4, 0, 0));

        // The reader-count grid: Number of streams beside its field, then Allow maximum beside a
        // spacer, all under a titled border.
        JPanel panel = new JPanel(new GridLayout(2, 2, 20, 0));
        panel.add(numberOfThread);
        panel.add(m_streamCount);
        panel.add(allowMaxThread);
        panel.add(new JSLabel());
        panel.setBorder(new TitledBorder(OldscheduleStringBank.Number_of_Readers.getI18n()));


        gridBagConstraints = new GridBagConstraints();
        setLayout(new GridBagLayout());
        // Each section spans the remaining columns, so the sections stack one per row in add
        // order: policy, copy choice, options, readers, alert, buttons.
        add(panel1, Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0)));
        add(panel2, Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        add(panel3, Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        add(panel, Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));
        add(alert, Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));

        buttonPane2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7, 3));
        add(buttonPane2, Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0)));

        // The last empty label fills both ways and takes the leftover space, so the sections stay
        // packed at the top.
        add(new JSLabel(), Utilities.getConstraints(gridBagConstraints, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2)));

        // init runs before the item listeners below are attached, so its default selections don't
        // trigger itemStateChanged.
        init();

        // Returns at once; the policy combo is filled later on a pool thread.
        getStoragePolicies();

        alternateMACb.setEnabled(false);
        alternateMABt.setEnabled(false);
        alternateMACb.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // Toggling the checkbox drops any MediaAgent chosen earlier, and the button is
                // usable only while the box is checked.
                boolean sel = alternateMACb.isSelected();
                alternateMABt.setEnabled(sel);

                m_alternateMAData = new AlternateMAForAuxCopyData();
            }
        });

        alternateMABt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The dialog receives the current data object and the chosen policy, and
                // getTaskItem later reads drivePoolIdName from m_alternateMAData.
                DeviceNode node = (DeviceNode) policy.getSelectedItem();

                new SelectAlternateMAForAuxCopyDialog(getContext(), m_alternateMAData, node);
            }
        });

        // The same four items can also feed extra listeners passed to setItemListener.
        allCopies.addItemListener(this);
        selectCopy.addItemListener(this);
        policyCopy.addItemListener(this);
        policy.addItemListener(this);

        policy.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                // Populates the policy so that its primary copy can be read. The alternate
                // MediaAgent option is offered only when the primary copy's drive pool id is 1 or
                // more. Every branch unchecks the box, disables the button and resets the data, so
                // a newly chosen policy starts with no alternate MediaAgent.
                DeviceNode policyItem = (DeviceNode) policy.getSelectedItem();
                if(policyItem != null)
                {
                    policyItem.populate();
                    if(policyItem.getPrimaryCopy().getCopyDrivePool().getId() < 1)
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

                m_alternateMAData = new AlternateMAForAuxCopyData();
            }
        });

        // The button is always created but is added to the pane only under a vault tracker
        // license, so getVaultBt can return a button that is not shown.
        VaultTrackOptionsAction action = new VaultTrackOptionsAction();
        vaultBt = new JButton(action);

        // vault tracking button only when vault tracker is licensed
        if(LicenseType.instance(getContext()).isVaultTrackerLicensed())
            addButtonToButtonPane(vaultBt);
    }

    /**
     * Pulls all of the Storage Policies from the cache object and adds them
     * to the storage policies combo box.
     */
    private synchronized void getStoragePolicies()
    {
        // The busy cursor is set here on the calling thread and reset inside the job once loading
        // ends.
        BaseFrame.instance().setFullBusyCursor();
        ThreadPoolManager.runJobInSharedInstance(new Runnable()
        {
            public void run()
            {
                // Keeps only policies with secondary copies. For example, of three policies where
                // one has only a primary copy, two are listed.
                Vector devices = DevicesNode.instance(getContext()).getAllDevices();
                for(int i = 0; i < devices.size(); i++)
                {
                    DeviceNode internalNode = (DeviceNode) devices.elementAt(i);
                    boolean hasSecondary = internalNode.hasSecondaryCopies();


                    // Only include MediaGroups with secondary copies because a primary only
                    // MediaGroup
                    // is not eligible.
                    if(hasSecondary)
                    {
                        policyModel.addElement(devices.elementAt(i));
                    }
                }
                // Clears the selection so no policy is chosen at start, which keeps makeMin false
                // until the user picks one.
                policy.setSelectedItem(null);

                BaseFrame.instance().resetFullBusyCursor();
            }
        });
    }

    /**
     * Check required fields.  This method makes sure that a storage policy
     * and, unless all copies are chosen, a copy are selected.
     *
     * @return true if the panel is valid
     */
    public boolean makeMin()
    {
        // For example, a chosen policy with Select copy checked and no copy picked returns false;
        // the same policy with All copies returns true.
        if(policy.getSelectedItem() == null)
            return false;

        if(allCopies.isSelected() || policyCopy.getSelectedItem() != null)
            return true;

        return false;
    }

    /**
     * Performs remaining initialization for the panel.
     */
    private void init()
    {
        // All copies is the default scope and Allow maximum the default reader mode. The combo
        // lists show 4 policies and 2 copies before they scroll.
        allCopies.doClick();
        policy.setMaximumRowCount(4);
        policyCopy.setMaximumRowCount(2);

        allowMaxThread.setSelected(true);
        numberOfThread.addItemListener(this);
    }

    /**
     * Builds a task without calling makeMin and without policy, copy or alternate drive pool ids,
     * so it works with nothing selected. Priority, suspend state and vault data come from this
     * panel's fields.
     */
    public TaskItem getTaskItem2()
    {
        AuxCopyTaskItem task = new AuxCopyTaskItem();

        // The options are OR-combined bit values. For example, both boxes checked gives 1 | 16384
        // = 16385, and neither checked gives 0.
        task.setAuxCopyOptions((startMediaCb.isSelected() ? 1 : 0) | (mediaFullOptionCb.isSelected() ? 16384 : 0));
        task.setRecentFulls(recentFullsCb.isSelected() ? 1 : 0);

        task.setNumberOfStreams(allowMaxThread.isSelected() ? 0 : m_streamCount.getInt());

        task.setUseDefaultPriority(useDefaultPriority());
        task.setNewPriority(getNewPriority());

        task.setStartJobInSuspendedState(startJobInSuspendedState());

        task.setExportMediaAfterJob(m_vaultOptions.exportMediaAfterJob);
        task.setExportLocation(m_vaultOptions.exportLocation);
        task.setInTransitLocation(m_vaultOptions.inTransitLocation);
        task.setUseVirtualMailSlots(m_vaultOptions.useVms);
        task.setMediaStatus(m_vaultOptions.mediaStatus);
        // The in-line flag is stored twice: as extended option bit 0 and as the
        // wait-for-in-line-copy value 1 or 0.
        task.setExtendedOption(0, inLineCB.isSelected());

        task.setWaitforInlineCopy(inLineCB.isSelected() ? 1 : 0);


        // Bit 0 is set again after the vault dialog's extended options string is copied in, so the
        // checkbox, not that string, decides bit 0.
        task.setExtendedOptions(new String(m_vaultOptions.getExtendedOptions()));
        task.setExtendedOption(0, inLineCB.isSelected());

        return task;
    }

    /**
     * Sets the same options as getTaskItem2(), but priority, suspend state and the five vault
     * fields come from the given holder instead of this panel. The extended options string is not
     * copied.
     */
    public TaskItem getTaskItem2(AuxCopyDataHolder m_datahldr)
    {
        AuxCopyTaskItem task = new AuxCopyTaskItem();

        task.setAuxCopyOptions((startMediaCb.isSelected() ? 1 : 0) | (mediaFullOptionCb.isSelected() ? 16384 : 0));
        task.setRecentFulls(recentFullsCb.isSelected() ? 1 : 0);

        task.setNumberOfStreams(allowMaxThread.isSelected() ? 0 : m_streamCount.getInt());

        task.setUseDefaultPriority(m_datahldr.isDefaultPriority());
        task.setNewPriority(m_datahldr.getNewPriority());

        task.setStartJobInSuspendedState(m_datahldr.isStartSuspended());

        task.setExportMediaAfterJob(m_datahldr.exportMediaAfterJob);
        task.setExportLocation(m_datahldr.exportLocation);
        task.setInTransitLocation(m_datahldr.inTransitLocation);
        task.setUseVirtualMailSlots(m_datahldr.useVms);
        task.setMediaStatus(m_datahldr.mediaStatus);
        task.setExtendedOption(0, inLineCB.isSelected());

        task.setWaitforInlineCopy(inLineCB.isSelected() ? 1 : 0);

        return task;
    }

    /**
     * Builds the task item from the panel; null if required fields are missing.
     */
    public TaskItem getTaskItem()
    {
        // Returns null unless makeMin passes. The task is built with the selected policy's id and
        // name.
        AuxCopyTaskItem task = null;
        if(true != makeMin())
            return null;

        DeviceNode node = (DeviceNode) policy.getSelectedItem();
        if(node != null)
        {
            task = new AuxCopyTaskItem(new IdNameItem(node.getId(), node.getName()));
            task.setAuxCopyOptions((startMediaCb.isSelected() ? 1 : 0)
                    | (mediaFullOptionCb.isSelected() ? 16384 : 0));
            task.setRecentFulls(recentFullsCb.isSelected() ? 1 : 0);
            task.setUseDefaultPriority(useDefaultPriority());
            task.setNewPriority(getNewPriority());

            task.setStartJobInSuspendedState(startJobInSuspendedState());

            task.setExportMediaAfterJob(m_vaultOptions.exportMediaAfterJob);
            task.setExportLocation(m_vaultOptions.exportLocation);
            task.setInTransitLocation(m_vaultOptions.inTransitLocation);
            task.setUseVirtualMailSlots(m_vaultOptions.useVms);
            task.setMediaStatus(m_vaultOptions.mediaStatus);
            task.setExtendedOption(0, inLineCB.isSelected());

            task.setWaitforInlineCopy(inLineCB.isSelected() ? 1 : 0);

            task.setExtendedOptions(new String(m_vaultOptions.getExtendedOptions()));
            task.setExtendedOption(0, inLineCB.isSelected());

            // With All copies chosen the combo has been cleared, so the copy id becomes 0 with an
            // empty name.
            CopyNode copyNode = (CopyNode) policyCopy.getSelectedItem();

            if(copyNode != null)
            {
                task.setCopyId(new IdNameItem(copyNode.getId(), copyNode.toString()));
            }
            else
            {
                task.setCopyId(new IdNameItem(0, ""));
            }

            // When no alternate MediaAgent has been chosen, or the data was reset by a policy
            // change, the drive pool id is 0.
            IdNameItem idName = m_alternateMAData.drivePoolIdName;
            if(idName == null)
            {
                task.setAlternateDrivePoolId(0);
            }
            else
            {
                task.setAlternateDrivePoolId(idName.getId());
            }

            // 0 means maximum streams; otherwise the field's value is used, for example 3.
            task.setNumberOfStreams(allowMaxThread.isSelected() ? 0 : m_streamCount.getInt());
        }

        return task;
    }

    public SComboBox getDeviceList()
    {
        return policy;
    }

    /**
     * Method arms a listener to monitor any changes to the state of the
     * controls held by the panel.  The listener passed in is added to
     * the copy radio buttons and the policy and copy combo boxes.
     *
     * @param listener Any ItemListener derived object.
     */
    public void setItemListener(ItemListener listener)
    {
        // Adds to the panel's own listener on the copy radio buttons and both combo boxes rather
        // than replacing it.
        allCopies.addItemListener(listener);
        selectCopy.addItemListener(listener);
        policyCopy.addItemListener(listener);
        policy.addItemListener(listener);
    }

    /**
     * Used to populate the copy list of a storage policy.
     *
     * @param devNode DeviceNode (the storage policy that was just selected).
     */
    private synchronized void populatePolicyCopies(final DeviceNode devNode)
    {
        // Runs on a shared pool thread. It synchronizes on copyModel so that two loads don't
        // interleave their clear and fill steps.
        ThreadPoolManager.runJobInSharedInstance(new Runnable()
        {
            public void run()
            {
                synchronized(copyModel)
                {
                // A newer policy selection supersedes this load.
                if(devNode != policy.getSelectedItem())
                    return;
                // Show busy cursor while populating.
                BaseFrame.instance().setFullBusyCursor();
                // Clears the list and the recent-fulls flag so that nothing from the previous
                // policy remains.
                copyModel.removeAllElements();
                recentFulls = false;

                // Force populate so that we can seek the device.
                devNode.populate();

                // Only active secondary copies are listed, but the recent-fulls test runs over
                // every copy, including primary and inactive ones. For example, a primary copy
                // plus one active non-synchronous copy of schedule type 8 lists one copy and sets
                // recentFulls.
                for(int i = 0; i < devNode.getRowCount(); i++)
                {
                    CopyNode cn = (CopyNode) devNode.getLogicalChildAt(i);
                    if(!cn.isPrimary() && (cn.isActive()))
                        copyModel.addElement(devNode.getLogicalChildAt(i));
                    if((!cn.isSynchronousCopy() && cn.getSelectiveCopyScheduleType() == 8))
                    {
                        recentFulls = true;
                    }
                }

                // When Select copy is checked but the policy has no listable copy, the user is
                // told and the scope falls back to All copies. Otherwise the combo is enabled with
                // nothing picked, so makeMin stays false until a copy is chosen.
                if(selectCopy.isSelected())
                {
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
                BaseFrame.instance().resetFullBusyCursor();

                // The recent-fulls checkbox is enabled and checked when some copy qualifies;
                // otherwise it is unchecked and disabled.
                if(!recentFulls)
                {
                    recentFullsCb.setSelected(false);
                    recentFullsCb.setEnabled(false);
                }
                else
                {
                    recentFullsCb.setEnabled(true);
                    recentFullsCb.setSelected(true);
                }
                }
            }
        });
    }

    /**
     * This method is called when the state of a radio button or combo box changes.
     *
     * @param cbItem ItemEvent
     */
    public void itemStateChanged(ItemEvent cbItem)
    {
        // Only SELECTED events act, except for Number of streams, whose deselection disables the
        // count field.
        final Object source = cbItem.getSource();
        if(cbItem.getStateChange() == ItemEvent.SELECTED)
        {
            // All copies needs no specific copy, so the copy combo is cleared and disabled.
            if(source == allCopies)
            {
                policyCopy.setSelectedItem(null);
                policyCopy.setEnabled(false);
            }
            else if(source == selectCopy)
            {
                // Select copy without a chosen policy is refused with a message, and the scope is
                // reset to All copies.
                final DeviceNode devNode = (DeviceNode) policy.getSelectedItem();
                if(devNode != null)
                {
                    populatePolicyCopies(devNode);
                }
                else
                {
                    Utilities.showInfoMessage(OldscheduleStringBank.Please_select_the_storage_policy.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
                    allCopies.setSelected(true);
                }
            }
            else if(source == policy)
            {
                // A new policy makes the copy list out of date. The list is cleared and reloaded
                // only while All copies is not selected.
                final DeviceNode devNode = (DeviceNode) policy.getSelectedItem();
                if(!allCopies.isSelected())
                {
                    copyModel.removeAllElements();
                    if(devNode != null)
                    {
                        populatePolicyCopies(devNode);
                    }
                    policyCopy.setSelectedItem(null);
                }
            }
            else if(source == numberOfThread)
                m_streamCount.setEnabled(true);
        }
        else
        {
            if(source == numberOfThread)
            {
                m_streamCount.setEnabled(false);
            }
        }
    }

    public void addButtonToButtonPane(JButton button)
    {
        // buttonPane2 is created in the private constructor before any button is added here.
        buttonPane2.add(button);
    }

    // start job in suspended state
    public JButton suspendButton;

    // Change Priority Functionalities
    private boolean m_useDefaultPriority = true;
    /**
     * Starts on the default priority. Both fields are set by the priority action or from a task,
     * and both are copied into each task built from panel state.
     */
    private int m_newPriority;

    public void setNewPriority(int priority)
    {
        m_newPriority = priority;
    }

    public void setUseDefaultPriority(boolean buse)
    {
        m_useDefaultPriority = buse;
    }

    public boolean useDefaultPriority()
    {
        return (m_useDefaultPriority);
    }

    public int getNewPriority()
    {
        return (m_newPriority);
    }

    // Vault tracker functionalities
    public JButton prioButton, vaultBt;

    /**
     * Copies the task's five vault fields into the given data object; the caller handles the
     * extended options string separately.
     */
    private void setVaultTrackingOptionsFromTask(
            VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData curData, AuxCopyTaskItem task)
    {
        curData.exportMediaAfterJob = task.exportMediaAfterJob();
        curData.exportLocation = task.getExportLocation();
        curData.inTransitLocation = task.getInTransitLocation();
        curData.useVms = task.useVirtualMailSlots();
        curData.mediaStatus = task.getMediaStatus();

    }


    /**
     * Opens the vault tracking dialog on the shared m_vaultOptions object, which the task-building
     * methods read afterwards.
     */
    private class VaultTrackOptionsAction extends AbstractAction
    {
        public VaultTrackOptionsAction()
        {
            super(StringBank.VAULT_TRACKING_1.getI18n());
            setEnabled(true);
            putValue(Action.SHORT_DESCRIPTION, StringBank.SELECT_VAULT_TRACKING_1.getI18n());
        }

        public void actionPerformed(ActionEvent ev)
        {

            final JDialog dlg = (JDialog) Utilities.getModalDialogWithCurrentFocus();

            new VaultTrackingOptionsForJobDialog(dlg, StringBank.SELECT_VAULT_TRACKING_1.getI18n(),
                    m_vaultOptions, true).setVisible(true);
        }
    }

    /**
     * Field initializers run before any constructor body, so this object and the alert panel
     * already exist when the constructors use them, although they are declared further down.
     */
    private VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData m_vaultOptions =
            new VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData();


    /**
     * Start job in suspended state
     */
    private boolean startJobInSuspendedState = false;

    /*
     * sets the start job in suspended state
     */
    public void setStartJobInSuspendedState(boolean isSuspended)
    {
        // Set from a task or through the SuspendJobAtStartListener, then copied into tasks by
        // getTaskItem and getTaskItem2().
        startJobInSuspendedState = isSuspended;
    }

    /*
     * true if job should start in suspended state
     */
    public boolean startJobInSuspendedState()
    {
        return startJobInSuspendedState;
    }


    //Alert option support
    JPanel panel1;
    JPanel panel2;
    JPanel panel3;

    /**
     * getContext uses no instance state, so it can be called here during field initialization.
     */
    private AlertJobPanel alert = new AlertJobPanel(getContext(), 2);

    /**
     *  Alert option used while registering the AuxCopyJob.
     *
     * @return long - AlertId for the job
     */
    public long getAlertId()
    {
        // Delegates to the alert panel, which still answers in task-item mode even though it has
        // been removed from view.
        return alert.getAlertId();
    }

    /**
     * Gets the context of this object.
     *
     * @return IContext Reference to the context to which this object is associated.
     */
    public IContext getContext()
    {
        // Always returns the default CommCell context, whatever the instance.
        return CommCellAware.DEFAULT;
    }


}

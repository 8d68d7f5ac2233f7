/*
 * Builds the auxiliary copy options tab, where the user chooses a storage policy and either all of
 * its copies or one secondary copy, plus reader streams and media options. The policy is fixed
 * when a device node is given. Each policy choice reloads that policy's copies on a shared pool
 * thread and swaps a new combo model in on the event thread; the same pass decides whether the
 * recent fulls checkbox may be used. The parent dialog's OK button calls one of the four action
 * methods. Each one checks makeMin, then updateTask copies the widget state into the shared
 * AuxCopyTaskItem before it goes to the GUI server or a schedule dialog. collectGarbage nulls
 * object fields, so the panel must not be used after it runs.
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
import telnerex.mediamanagement.treenode.CopyNode;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class AuxCopyOptionsPanel extends JPanel implements ActionListener, ItemListener
{
    /**
     * Task shared with the parent dialog; updateTask writes the chosen options into it, and the
     * action methods hand it on.
     */
    AuxCopyTaskItem task;

    DeviceNode devNode;
    /**
     * Set true by the constructor; it gates the makeMin checks and the copy, stream and alternate
     * pool part of updateTask.
     */
    boolean newConstructor;
    /**
     * True after the all copies button is chosen; updateTask then stores copy id 0 instead of a
     * selected copy.
     */
    boolean allCopySelected;
    /**
     * updateTask reads only drivePoolIdName from this, and turns null into an alternate pool id of
     * 0.
     */
    AlternateMAForAuxCopyData m_alternateMAData = new AlternateMAForAuxCopyData();

    JCheckBox startMediaCb = new JCheckBox(StringBank.START_NEW_MEDIA_1.getI18n());
    JCheckBox mediaFullOptionCb = new JCheckBox(OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n());
    JRadioButton allCopies = new JRadioButton(StringBank.ALL_COPIES_1.getI18n());
    JRadioButton selectCopy = new JRadioButton(StringBank.SELECT_COPY_1.getI18n());
    private JCheckBox inLineCB = new JCheckBox(OldscheduleStringBank.Job_should_wait_for_all_parallel_copy_resources.getI18n());
    ButtonGroup group = new ButtonGroup();

    SortedComboBoxModel copyModel = new SortedComboBoxModel();
    SComboBox policyCopy = new SComboBox(copyModel);

    JRadioButton allowMaxThread = new JRadioButton(StringBank.ALLOW_MAXIMUM.getI18n());
    JRadioButton numberOfThread = new JRadioButton(OldscheduleStringBank.Number_Of_Streams.getI18n());
    /**
     * Starts at "1", and its document limits input to 1 through 9999; updateTask reads it only
     * when allowMaxThread is not selected.
     */
    JNumericTextField m_streamCount = new JNumericTextField("1", new NumericDocument(1L, 9999L));
    JCheckBox alert = new JCheckBox(StringBank.CONFIGURE_ALERT.getI18n());
    private AuxCopyOptionsDialog parentDialog;

    SortedComboBoxModel policyModel = new SortedComboBoxModel();
    SComboBox policy = new SComboBox(policyModel);
    JSLabel label1 = new JSLabel(StringBank.SELECT_A_STORAGE_POLICY.getI18n());
    JCheckBox recentFullsCb = new JCheckBox(OldscheduleStringBank.dialog_AuxCopyOptionsPanel_key1.getI18n());
    /**
     * Mirrored into recentFullsCb by setMostRecentFullOption; set from the loaded copy list or
     * from the single selected copy.
     */
    boolean recentFulls = false;


    public AuxCopyOptionsPanel(AuxCopyTaskItem task, DeviceNode devNode, AuxCopyOptionsDialog parent)
    {
        parentDialog = parent;
        this.task = task;
        this.devNode = devNode;
        newConstructor = true;
        // populate is called when the node has no primary copy yet, before its rows are read for
        // the copy list.
        if (this.devNode != null && this.devNode.getPrimaryCopy() == null)
            this.devNode.populate();
        String title = OldscheduleStringBank.Auxiliary_Copy_for_10012.getI18n();
        // The archive group's text fills placeholder {0} of the localized title pattern.
        title = MessageFormat.format(title, new Object[]{this.task.getArchiveGroup().toString()});
        parentDialog.setTitle(title);
        initPanel();
        // doClick runs actionPerformed, so all copies starts selected and the copy combo disabled;
        // the policy list has not been filled yet at this point.
        allCopies.doClick();
        policy.setMaximumRowCount(4);
        policyCopy.setMaximumRowCount(2);
        // May set devNode to the first listed policy when none was given, so the check below loads
        // copies for it.
        getStoragePolicies();
        if (this.devNode != null)
            populatePolicyCopies(this.devNode);

        // Added only after getStoragePolicies has filled and selected the combo, so that setup
        // does not start a load through here; every later policy change reloads the copy list.
        policy.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        DeviceNode storPol = getSelectedStoragePolicy();
                        populatePolicyCopies(storPol);
                    }
                }
        );

        policyCopy.addItemListener(this);

    }


    /**
     * Initialize the panel
     */
    private void initPanel()
    {
        // The prototype string, not the items, sets the width of both combos.
        policyCopy.setPrototypeDisplayValue("dialog.AuxCopyOptionDialog");
        policy.setPrototypeDisplayValue("dialog.AuxCopyOptionDialog");
        group.add(allCopies);
        group.add(selectCopy);
        allCopies.setMnemonic('A');
        selectCopy.setMnemonic('P');
        label1.setDisplayedMnemonic('O');
        allCopies.addActionListener(this);
        selectCopy.addActionListener(this);

        startMediaCb.setMnemonic('S');
        mediaFullOptionCb.setMnemonic('M');
        recentFullsCb.setMnemonic('R');
        allowMaxThread.setSelected(true);
        numberOfThread.addActionListener(this);
        // This local group makes the two reader buttons exclusive of each other only, apart from
        // the copy choice group held in the field.
        ButtonGroup group = new ButtonGroup();
        group.add(allowMaxThread);
        group.add(numberOfThread);


        JPanel mainPanel = new JPanel(new GridBagLayout());
        Utils.addRowNoFillLeftAligned(mainPanel, label1, policy);

        JPanel data = new JPanel(new GridBagLayout());
        data.setBorder(new TitledBorder(""));
        Utils.addRowNoFillLeftAligned(data, null, allCopies);
        Utils.addRowNoFillLeftAligned(data, selectCopy, policyCopy);
        Utils.fillRemaining(data);

        JPanel streamCount = new JPanel(new GridBagLayout());
        streamCount.setBorder(new TitledBorder(OldscheduleStringBank.Number_of_Readers.getI18n()));
        m_streamCount.setPreferredSize(new Dimension(55, 21));
        Utils.addRowNoFillLeftAligned(streamCount, numberOfThread, m_streamCount);
        Utils.addRowNoFillLeftAligned(streamCount, null, allowMaxThread);
        Utils.fillRemaining(streamCount);

        JPanel options = new JPanel(new GridBagLayout());
        options.setBorder(new EmptyBorder(0, 4, 0, 0));
        Utils.addRowNoFillLeftAligned(options, null, startMediaCb);
        Utils.addRowNoFillLeftAligned(options, null, mediaFullOptionCb);
        Utils.addRowNoFillLeftAligned(options, null, recentFullsCb);
        Utils.addRowNoFillLeftAligned(options, null, inLineCB);
        // Starts from extended option 0 of the task, which updateTask writes back from this box.
        inLineCB.setSelected(task.isExtendedOptionSet(0));

        Utils.addRow(mainPanel, null, data, true);
        Utils.addRow(mainPanel, null, streamCount, true);
        Utils.addRow(mainPanel, null, options, true);

        Utils.fillRemaining(mainPanel);

        this.setLayout(new BorderLayout());
        this.add(mainPanel, BorderLayout.NORTH);
    }


    /**
     * Fetches all storage policies which have other copies then Primary
     */
    private synchronized void getStoragePolicies()
    {
        // Busy cursor spans the synchronous load of every device node and is reset at the end.
        BaseFrame.instance().setFullBusyCursor();

        DevicesNode devs = DevicesNode.instance(getContext());  // get all storage pols
        Vector allDevices = devs.getAllDevices();
        // Only policies that report secondary copies are offered, since a primary alone has
        // nothing to copy to.
        for (int i = 0; i < allDevices.size(); ++i)
            if (((DeviceNode) allDevices.elementAt(i)).hasSecondaryCopies())
                policyModel.addElement(allDevices.elementAt(i)); // only ones with more than 1 copy

        if (devNode == null)
        {
            // With no node given, the combo is left unselected and devNode takes the first policy
            // in the sorted model.
            if (policyModel.getSize() > 0)
            {
                policy.setSelectedItem(null);
                devNode = (DeviceNode) policy.getItemAt(0);
            }
        }
        else
        {
            // A given node is preselected and the combo locked, so the task stays on that policy.
            if (policyModel.getSize() != 0)
            {
                policy.setSelectedItem(devNode);
                policy.setEnabled(false);
            }
        }

        BaseFrame.instance().resetFullBusyCursor();
    }

    /**
     * Fetch copies from selected storage policy
     * @param storPol the {@link DeviceNode} for which to fetch Daughter copies
     */
    private synchronized void populatePolicyCopies(final DeviceNode storPol)
    {
        // No policy chosen: nothing is loaded and the current copy list stays.
        if (storPol == null)
            return;

        Runnable populateCopyRunnable = new Runnable()
        {
            public void run()
            {
                parentDialog.setBusyCursor();
                // Loading runs on the pool thread, so the event thread is not held while the node
                // fills in.
                storPol.populate();
                // Copies are loaded on a pool thread and a new model is built each time, so the
                // old model stays untouched until it is swapped in on the event thread.
                final SortedComboBoxModel newModel = new SortedComboBoxModel();
                boolean fulls = false;
                for (int i = 0; i < storPol.getRowCount(); ++i)
                {
                    // Add all active, non-snap copies that ARE NOT primary
                    CopyNode copyNode = (CopyNode) storPol.getLogicalChildAt(i);
                    // Primary, inactive and snap copies are never offered as targets.
                    if (copyNode.isPrimary() || !copyNode.isActive() || copyNode.isSnapCopy())
                        continue;
                    else
                    {
                        newModel.addElement(storPol.getLogicalChildAt(i));

                        // schedule type 8: selective copy of most recent fulls
                        if (!copyNode.isSynchronousCopy() && copyNode.getSelectiveCopyScheduleType() == 8)
                            fulls = true;

                    }
                }

                // Copied to a final local so the event thread runnable can read it.
                final boolean newRecentFulls = fulls;
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // The field is replaced, not refilled, so later size checks in
                        // actionPerformed see the new list.
                        copyModel = newModel;
                        recentFulls = newRecentFulls;
                        policyCopy.setModel(copyModel);
                        // Cleared so no copy is chosen until the user picks one; makeMin then
                        // fails for a single copy choice until a pick is made.
                        if (copyModel.getSize() != 0)
                            policyCopy.setSelectedItem(null);

                        parentDialog.resetCursor();
                        // Applies the flag found over all listed copies. For example, a
                        // synchronous copy plus a non-synchronous type 8 copy sets fulls, so the
                        // box comes up enabled and ticked.
                        setMostRecentFullOption();
                    }
                });
            }
        };

        // Returns at once; the combo and the checkbox change later, on the event thread.
        ThreadPoolManager.runJobInSharedInstance(populateCopyRunnable);
    }


    /**
     * Handle button clicks in this step of the workflow
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == allCopies)
        {
            if (allCopies.isSelected())
            {
                allCopySelected = true;
                policyCopy.setEnabled(false);
                policyCopy.setSelectedItem(null);
                // Reloads the policy's copies, so recentFulls again reflects every listed copy and
                // not the last single selection.
                populatePolicyCopies(getSelectedStoragePolicy());
            }
            else
            {
                allCopySelected = false;
                policyCopy.setEnabled(true);
                policyCopy.setSelectedItem(null);
            }
        }
        else if (e.getSource() == selectCopy)
        {
            allCopySelected = false;
            // No copies are loaded, so a single copy cannot be picked. A message is shown over the
            // focused modal dialog if there is one, else on its own, and the choice falls back to
            // all copies.
            if (copyModel.getSize() == 0)
            {
                JDialog modalDialog = (JDialog) Utilities.getModalDialogWithCurrentFocus();
                if (modalDialog != null)
                    Utilities.showInfoMessage(modalDialog, OldscheduleStringBank.dialog_AuxCopyOptionDialog_key3.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
                else
                    Utilities.showInfoMessage(OldscheduleStringBank.dialog_AuxCopyOptionDialog_key3.getI18n(), StringBank.AUXILIARY_COPY.getI18n());

                // doClick runs this handler again through the all copies branch.
                allCopies.doClick();
                allCopies.requestFocus();
            }
            else
            {
                policyCopy.setEnabled(true);
                policyCopy.setSelectedItem(null);
            }
        }
        else if (e.getSource() == numberOfThread)
        {
            // Only this button has a listener, so the stream field follows the number of streams
            // button.
            if (numberOfThread.isSelected())
                m_streamCount.setEnabled(true);
            else
                m_streamCount.setEnabled(false);
        }
    }


    /**
     * Something changed in the ComboBox, figure out if this time we can
     * enable the recent fulls option.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == policyCopy)
        {
            itemStateChangedForpolicyCopy();
        }
    }

	/**
	 * Updates the recent fulls option from the selected copy
	 */
	private void itemStateChangedForpolicyCopy()
	{
		// A null selection, as after the model swap clears it, keeps recentFulls but still
		// refreshes the checkbox.
		CopyNode copyNode = (CopyNode) policyCopy.getSelectedItem();
		if (copyNode != null)
		{
		    if (!copyNode.isSynchronousCopy())
		    {
		        int type = copyNode.getSelectiveCopyScheduleType();
		        // Type 8 counts only for non-synchronous copies; a synchronous copy always clears
		        // the flag.
		        if (type == 8)
		            recentFulls = true;
		        else
		            recentFulls = false;
		    }
		    else
		    {
		        recentFulls = false;
		    }
		}
		setMostRecentFullOption();
	}


    private void setMostRecentFullOption()
    {
        // Disabled means cleared and enabled means ticked, so the user can only untick the option
        // where a copy allows it.
        if (recentFulls == false)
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


    /**
     * return true if there is a source copy selected.
     */
    private boolean makeMin()
    {
        int min = 0;
        // A policy must be selected, and then either all copies or a picked copy passes. For
        // example, a policy with select copy but no pick returns false, and the caller shows an
        // error.
        if (getSelectedStoragePolicy() == null)
            return false;
        if (allCopies.isSelected() || policyCopy.getSelectedItem() != null)
            return true;
        else
            return false;
    }

    void updateTask()
    {
        // Bit mask built from the two checkboxes; with both ticked it is 1 | 16384 = 16385.
        int options = 0;
        options |= startMediaCb.isSelected() ? 1 : 0;
        options |= mediaFullOptionCb.isSelected() ? 16384 : 0;
        task.setAuxCopyOptions(options);

        if (newConstructor)
        {
            DeviceNode storPol = getSelectedStoragePolicy();
            if (storPol != null)
            {
                task.setArchiveGroup(storPol.getIdNameItem());
            }
            // All copies stores copy id 0 with an empty name, and the task name is the policy name
            // plus the localized all suffix.
            if (allCopySelected)
            {
                task.setCopyId(new IdNameItem(0, ""));
                if (storPol != null)
                    task.setName(storPol.getName() + OldscheduleStringBank._15All.getI18n());

            }
            else
            {
                // With no copy picked, the copy id and the name of the task are left as they were.
                // Otherwise the name becomes policy name, dash, copy name.
                CopyNode copy = (CopyNode) policyCopy.getSelectedItem();
                if (copy != null)
                {
                    task.setCopyId(new IdNameItem(copy.getId(), copy.toString()));
                    if (storPol != null)
                        task.setName(storPol.getName() + "-" + task.getCopyId().getName());
                }
            }
            // Recent fulls is stored as 0 or 1 from the checkbox.
            int copOptions = 0;
            copOptions |= recentFullsCb.isSelected() ? 1 : 0;
            task.setRecentFulls(copOptions);

            IdNameItem drivePoolIdName = m_alternateMAData.drivePoolIdName;
            if (drivePoolIdName == null)
            {
                task.setAlternateDrivePoolId(0);
            }
            else
            {
                task.setAlternateDrivePoolId(drivePoolIdName.getId());
            }

            // 0 stands for allow maximum; otherwise the field value, between 1 and 9999, is
            // stored.
            task.setNumberOfStreams(allowMaxThread.isSelected() ? 0 : m_streamCount.getInt());

            // Inline waiting is written both as extended option 0, which initPanel reads back, and
            // as the wait flag.
            task.setExtendedOption(0, inLineCB.isSelected());
            task.setWaitforInlineCopy((inLineCB.isSelected() ? 1 : 0));
        }
    }

    private DeviceNode getSelectedStoragePolicy()
    {
        // Null when nothing is selected, as after getStoragePolicies with no node given.
        return (DeviceNode) policy.getSelectedItem();
    }


    /**
	 * Method submitRunImmediately.
	 */
	public void submitRunImmediately()
	{
		// Validation comes before any change to the task, so a rejected click leaves it untouched.
		if (newConstructor && this.makeMin() == false)
		{
			Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
			return;
		}

		// The task must be updated and given its alert id before it is sent. Disposing the parent
		// also runs collectGarbage on this panel, so nothing here may follow.
		updateTask();
		task.setAlertId(parentDialog.getJobInitPanel().getAlertId());
		CommCellRuntimeContext.instance(getContext()).getGUIServer().dumpAuxCopyTaskNow(task, task);
		parentDialog.dispose();
	}


    /**
     * Method saveAsAction.
     */
    public void saveAsAction()
    {
        if (newConstructor && !makeMin())
        {
            Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
            return;
        }

        // Runs on a shared pool thread, so this method returns at once; the dialog closes only
        // when saveAsScript reports success, otherwise it stays open for another try.
        Runnable runnable = new Runnable()
        {
            public void run()
            {
                updateTask();
                task.setAlertId(parentDialog.getJobInitPanel().getAlertId());
                ScheduleDetailDialog detailDialog = new ScheduleDetailDialog(task);
                boolean scriptSaved = detailDialog.saveAsScript();
                if (scriptSaved)
                    parentDialog.dispose();
            }
        };
        ThreadPoolManager.runJobInSharedInstance(runnable);
    }


    /**
     * Method scheduleAction.
     */
    public void scheduleAction()
    {
    	if (newConstructor && !makeMin())
    	{
    		Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
    		return;
    	}

    	Runnable runnable = new Runnable()
    	{
    		public void run()
    		{
    			updateTask();
    			task.setAlertId(parentDialog.getJobInitPanel().getAlertId());
    			// The schedule dialog is modal to the parent; only an OK there closes this dialog,
    			// so a cancel lets the user change options.
    			ScheduleDetailDialog dlg = new ScheduleDetailDialog(task, parentDialog);
    			dlg.setVisible(true);
    			if (dlg.isOkButtonClicked())
    			{
    				parentDialog.dispose();
    			}
    		}
    	};
    	ThreadPoolManager.runJobInSharedInstance(runnable);
    }

    /**
     * Method autoScheduleAction.
     */
    public void autoScheduleAction()
    {
        if (newConstructor && this.makeMin() == false)
        {
            Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
            return;
        }

        // Same update as the other actions, then the despool interval from the job init panel and
        // extended option 12 are added before the schedule is built.
        updateTask();
        task.setAlertId(parentDialog.getJobInitPanel().getAlertId());
        task.setDeSpoolInterval(parentDialog.getJobInitPanel().getDespoolInterval());
        task.setExtendedOption(12, true);

        ScheduleViewItem item = new ScheduleViewItem(task);
        GregorianCalendar gc = new GregorianCalendar();
        gc.set(GregorianCalendar.HOUR_OF_DAY, 8);
        gc.set(GregorianCalendar.AM_PM, 0);
        gc.set(GregorianCalendar.MINUTE, 0);
        gc.set(GregorianCalendar.SECOND, 0);
        item.setTimeZone(Application.commServerTimeZone);
        item.setBasicType(2);
        item.values[0] = 1;
        item.values[1] = 0;
        item.values[5] = 0;
        // The despool interval is multiplied by 60; for example 30 gives 1800.
        item.values[6] = task.getDeSpoolInterval() * 60;
        item.values[7] = -1;
        gc.set(GregorianCalendar.HOUR_OF_DAY, 0);
        gc.set(GregorianCalendar.MILLISECOND, 0);
        // The hour was reset to 0 and milliseconds cleared, so getSeconds receives today at
        // 00:00:00.000.
        item.values[8] = ScheduleViewItem.getSeconds(gc);
        item.values[9] = 0;
        item.setEndCountType();
        // Runs on the calling thread, unlike save as and schedule, and then the dialog is
        // disposed.
        CommCellRuntimeContext.instance(getContext()).getGUIServer().setSchedule(item, item);
        parentDialog.dispose();
    }
    /**
     * Sets every non-primitive field declared on the runtime class to null through reflection; the
     * boolean fields keep their values. Any exception ends the loop and is ignored, leaving later
     * fields as they were.
     */
    public void collectGarbage()
    {
        try
        {
            Field[] nullifiableDialogFields = this.getClass().getDeclaredFields();
            for (int i = 0; i < nullifiableDialogFields.length; i++)
            {
                if (! nullifiableDialogFields[i].getType().isPrimitive() )
                {
                    nullifiableDialogFields[i].set(this, null);
                }
            }
        }
        catch (Exception ignored)
        {
        }
    }
	/**
	 * Reads the context from the task, so it needs task set; getStoragePolicies and the GUI server
	 * calls go through it.
	 */
	public IContext getContext() {
		
		return task.getContext();
	}

}

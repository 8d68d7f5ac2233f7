/*
 * Shows an options dialog for an auxiliary copy task of one storage policy node and writes the
 * user's choices into the AuxCopyTaskItem it was given. The constructor builds the panels and
 * starts filling the copy combo box on a shared worker pool. Each button or radio event is handled
 * on a fresh thread by actionPerformedInNewThread. OK, Schedule and Save As each check the copy
 * choice with makeMin, copy the widget state into the task with updateTask, and set the alert id.
 * They then run the task now, open the schedule dialog, or save it as a script. The priority,
 * suspend and vault buttons write into the same task object through small adapter classes.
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
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.AlternateMAForAuxCopyData;
import telnerex.mediamanagement.dialog.SelectAlternateMAForAuxCopyDialog;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ChangePriorityAction;
import telnerex.oldschedule.ChangePriorityInterface;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.ThreadPoolManager;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Holds the task being edited and the policy node whose copies are offered; allCopySelected
 * mirrors the All Copies radio and is read by updateTask.
 */
public class AuxCopyOptionDialog extends PropertyDialog {
	AuxCopyTaskItem task;
	DeviceNode devNode;
	/**
	 * Set to true by the constructor, so the validation and copy, media agent and stream settings
	 * in updateTask and the three actions are applied.
	 */
	boolean newConstructor=false;
	boolean allCopySelected = false;

	public AuxCopyOptionDialog(AuxCopyTaskItem task, DeviceNode devNode) {
		super(task.getContext());
		this.task = task;
		this.devNode = devNode;
		newConstructor=true;
		// Populates the node first when it has no primary copy yet, so the getPrimaryCopy call
		// below does not return null.
		if(this.devNode.getPrimaryCopy() == null)
		{
			this.devNode.populate();
		}
		int primCopyId = this.devNode.getPrimaryCopy().getCopyDrivePool().getId();

		setTitle(MessageFormat.format(OldscheduleStringBank.Auxiliary_Copy_for_10012.getI18n(), task.getArchiveGroup().toString()));

		// Here group is still the field, so the two copy radios form one group; the local group
		// declared below shadows it only from that line on.
		group.add(allCopies);
		group.add(selectCopy);

		allCopies.setMnemonic('A');
		selectCopy.setMnemonic('P');
		allCopies.addActionListener(this);
		selectCopy.addActionListener(this);

		policyCopy.addActionListener(this);
		startMediaCb.setMnemonic('S');
		mediaFullOptionCb.setMnemonic('M');

		numberOfThread.setSelected(true);
		numberOfThread.addActionListener(this);

		ButtonGroup group = new ButtonGroup();
		group.add(allowMaxThread);
		group.add(numberOfThread);

		alternateMACb.setMnemonic('U');
		// Keeps the media agent button's enabled state in step with the checkbox.
		alternateMACb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e){
				if(alternateMACb.isSelected())
					alternateMABt.setEnabled(true);
				else
					alternateMABt.setEnabled(false);
			}
		});
		alternateMABt.setEnabled(false);
		alternateMABt.setMnemonic('M');
		alternateMABt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
			    // The dialog receives the current data and its result replaces m_alternateMAData;
			    // updateTask later reads its drive pool from that field.
			    SelectAlternateMAForAuxCopyDialog alternateMADlg = new SelectAlternateMAForAuxCopyDialog(getContext(), m_alternateMAData, devNode);
			    m_alternateMAData = alternateMADlg.getAlternateMAForAuxCopyData();
			}
		});

		scheBt.setMnemonic('C');
		scheBt.addActionListener(this);

		saveAsButton.setMnemonic('V');
		saveAsButton.addActionListener(this);

		GridBagConstraints c = new GridBagConstraints();
		getContentPane().setLayout(new GridBagLayout());
		JPanel mainpanel = new JPanel(new GridBagLayout());
		mainpanel.setBorder(new EmptyBorder(20,20,20,20));

		JPanel cpyPanel = new JPanel(new GridLayout(2, 2, 20, 0));
		cpyPanel.add(allCopies);
		cpyPanel.add(new JSLabel());
		cpyPanel.add(selectCopy);
		cpyPanel.add(policyCopy);
		cpyPanel.setBorder(new TitledBorder(""));

		JPanel runPanel = new JPanel(new GridLayout(1, 2, 5, 0));
		runPanel.add(startMediaCb);
		runPanel.add(mediaFullOptionCb);
		runPanel.setBorder(new EmptyBorder(0, 4, 0, 0));

		JPanel thdPanel = new JPanel(new GridLayout(2, 2, 20, 0));
		thdPanel.add(numberOfThread);
		thdPanel.add(m_streamCount);
		thdPanel.add(allowMaxThread);
		thdPanel.add(new JSLabel());
		thdPanel.setBorder(new TitledBorder(OldscheduleStringBank.Number_of_Readers.getI18n()));

		// The priority and suspend actions store their settings straight into the task through the
		// adapter classes below, not through updateTask.
		ChangePriorityImpl cpi = new ChangePriorityImpl(task);
		ChangePriorityAction cancelAction = new ChangePriorityAction(this, StringBank.CHANGE_PRIORITY_1.getI18n(), 0, 0, 13, cpi);
		JButton changePriBt = new JButton(cancelAction);

		SuspendJobAtStartListenerImpl sjali = new SuspendJobAtStartListenerImpl(task);
		SuspendJobAtStartAction startJobAction = new SuspendJobAtStartAction(getContext(), this, SuspendJobAtStartAction.DEFAULT_TITLE, sjali);
		JButton startJobInSuspendedStateButton = new JButton(startJobAction);

		VaultTrackOptionsAction vaultTrackOptionsAction = new VaultTrackOptionsAction(task, true);
		JButton vaultTrackingButton = new JButton(vaultTrackOptionsAction);


		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gbl = new GridBagLayout();
		getContentPane().setLayout(gbl);

		JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
		bottomPanel.add(m_gridBtPanel);
		m_gridBtPanel.add(saveAsButton);
		m_gridBtPanel.add(scheBt);
		m_gridBtPanel.add(okButton);
		m_gridBtPanel.add(cancelButton);
		m_gridBtPanel.add(helpButton);

		mainpanel.add(cpyPanel, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0)));
		mainpanel.add(runPanel, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0)));
		mainpanel.add(thdPanel, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0)));
		mainpanel.add(alert, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0)));

		JPanel prioritySetpanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7, 3));
		prioritySetpanel.add(changePriBt);
		// The vault tracking button is added only when the vault tracker license is present.
		if (LicenseType.instance(getContext()).isVaultTrackerLicensed())
		{
			prioritySetpanel.add(vaultTrackingButton);
		}
		prioritySetpanel.add(startJobInSuspendedStateButton);
		mainpanel.add(prioritySetpanel, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(10,0,0,0)));
		mainpanel.add(bottomPanel, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(10,0,0,0)));
		mainpanel.add(new JSLabel(), Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0)));
		getContentPane().add(mainpanel, Utilities.getConstraints(gbc,-1,-1,GridBagConstraints.REMAINDER,1,1.0, 1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0)));

		// Runs asynchronously, so the combo may still be empty when the dialog is first shown.
		populatePolicyCopies();
		// Shows at most two rows in the drop-down list.
		policyCopy.setMaximumRowCount (2);

		// Fires the action listener as if clicked, which routes through actionPerformed and
		// disables the copy combo for the default All Copies mode.
		allCopies.doClick();

		pack();
		setLocationRelativeTo(BaseFrame.instance());

			createHelpBroker(Utilities.MAINHELPMODULE);
			setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-AuxiliaryCopyDialog(StoragePolicyLevel)");
	}

	@Override
	public IContext getContext()
	{
		// Always returns the default context rather than the task's, and the alert field
		// initializer uses this value too.
		return CommCellAware.DEFAULT;
	}

	/**
	 * synchronized only covers handing the job to the pool; the loop itself runs later on a pool
	 * thread.
	 */
	private synchronized void populatePolicyCopies() {
		        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
					public void run() {
						setBusyCursor();
						devNode.populate();
						// Only copies that are not primary and are active go into the combo, for
						// example a node with a primary and two active secondaries yields two
						// entries.
						for (int i=0; i < devNode.getRowCount(); i++) {
							CopyNode cn= (CopyNode)devNode.getLogicalChildAt(i);
							if (!cn.isPrimary() && cn.isActive())
								copyModel.addElement(devNode.getLogicalChildAt(i));
						}
						// Clears the selection after filling, so no copy counts as chosen until
						// the user picks one.
						if (copyModel.getSize() != 0)
							policyCopy.setSelectedItem(null);
						resetCursor();
					}
				});
			}

	/**
	 * Every event is handled on a new thread, so a slow action such as opening the schedule dialog
	 * runs outside the event thread.
	 */
	public void actionPerformed(final ActionEvent e)
   {
        Thread thread = new Thread()
        {
            public void run()
            {
                actionPerformedInNewThread(e);
            }
        };

        thread.start();
    }

	/**
	 * Dispatches on the event source; unknown sources, such as the OK and Cancel buttons, fall
	 * through to PropertyDialog's handler.
	 */
	public void actionPerformedInNewThread(ActionEvent e) {
		if(e.getSource()==scheBt)
			this.scheduleAction();
		else if(e.getSource()==saveAsButton)
			this.saveAsAction();
		else if (e.getSource()==allCopies) {
			// Either branch clears the combo selection, so switching modes never keeps an earlier
			// copy choice.
			if (allCopies.isSelected()) {
				allCopySelected = true;
				policyCopy.setEnabled(false);
				policyCopy.setSelectedItem(null);

			}
			else {
				allCopySelected = false;
				policyCopy.setEnabled(true);
				policyCopy.setSelectedItem(null);
			}
		} else if(e.getSource()==selectCopy) {

			allCopySelected = false;
			// With no secondary copies to pick, the user is told so and the dialog switches back
			// to All Copies by clicking that radio.
			if (copyModel.getSize() == 0) {
			    // The message is parented to the focused modal dialog when there is one, otherwise
			    // shown without a parent.
			    JDialog dialog = (JDialog)Utilities.getModalDialogWithCurrentFocus();
			    if( dialog != null )
			        Utilities.showInfoMessage(dialog, OldscheduleStringBank.dialog_AuxCopyOptionDialog_key3.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
			    else
				    Utilities.showInfoMessage(OldscheduleStringBank.dialog_AuxCopyOptionDialog_key3.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
				allCopies.doClick();
				allCopies.requestFocus();
			}
			else {
				policyCopy.setEnabled(true);
				policyCopy.setSelectedItem(null);
			}
		} else if(e.getSource() == numberOfThread) {
			// The count field is editable only in fixed-count mode; selecting Allow Maximum fires
			// no listener here, as only numberOfThread is wired to this handler.
			if(numberOfThread.isSelected())
				m_streamCount.setEnabled(true);
			else
				m_streamCount.setEnabled(false);

		} else super.actionPerformed(e);
	}

	/**
	 * Adapter that lets SuspendJobAtStartAction read and write the suspend flag directly on the
	 * task.
	 */
	private class SuspendJobAtStartListenerImpl implements SuspendJobAtStartListener
	{
		private AuxCopyTaskItem auxCopyTask;
		public SuspendJobAtStartListenerImpl(AuxCopyTaskItem acti)
		{
			auxCopyTask = acti;
		}

		public void setStartJobInSuspendedState(boolean isJobInSuspendedState)
		{
			auxCopyTask.setStartJobInSuspendedState(isJobInSuspendedState);
		}

		public boolean startJobInSuspendedState()
		{
			return auxCopyTask.startJobInSuspendedState();
		}
	}

	/**
	 * Adapter that lets ChangePriorityAction read and write the task's priority settings directly.
	 */
	private class ChangePriorityImpl implements ChangePriorityInterface
	{
		private AuxCopyTaskItem m_acTask;
		public ChangePriorityImpl(AuxCopyTaskItem acti)
		{
			m_acTask = acti;
		}
		/**Calling this method will store
		 * the new priority for the task
		 *
		 * @param prio The new priority
		 */
		public void setNewPriority(int prio)
		{
			m_acTask.setNewPriority(prio);
		}

		/**Calling this method will store
		 * whether to use the default priority of the
		 * task.
		 *
		 * @param flag Whether to use the default priority
		 */
		public void setUseDefaultPriority(boolean flag)
		{
			m_acTask.setUseDefaultPriority(flag);
		}

		/**get whether to use the default priority or not.
		 *
		 *@return boolean whether to use the default priority or not.
		 */
		public boolean useDefaultPriority()
		{
			return m_acTask.useDefaultPriority();
		}

		/**Returns the new priority for the task
		 *
		 * @return int the new priority for the task
		 */
		public int getNewPriority()
		{
			return m_acTask.getNewPriority();
		}
	}

	/**
	 * The dialog closes only when saveAsScript reports success; otherwise the user can keep
	 * editing.
	 */
	private void saveAsAction() {
		if( newConstructor )
		{
			if( !makeMin() )
			{
				Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
				return;
			}
		}
		updateTask();
		task.setAlertId(getAlertId());
		ScheduleDetailDialog dialog = new ScheduleDetailDialog(task);
		if(dialog.saveAsScript())
			this.dispose();
	}
	public void scheduleAction()
	{
		// Same guard as OK and Save As: a Select Copy choice without a chosen copy stops the
		// action before the task is changed.
		if( newConstructor )
		{
			if( !makeMin() )
			{
				Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
				return;
			}
		}
		updateTask();
		task.setAlertId(getAlertId());
		// The schedule dialog is shown before this dialog is disposed; the task is already updated
		// at that point.
		new ScheduleDetailDialog(task).setVisible(true);;
		this.dispose();
	}


	/**
	 * Fails only in Select Copy mode with nothing chosen, for example when the user picked Select
	 * Copy but left the combo empty.
	 */
	private boolean makeMin() {
		if(!allCopies.isSelected() && policyCopy.getSelectedItem() == null)
			return false;
		return true;
	}

	/**
	 * Writes widget state into the task; the copy, media agent and stream values are written only
	 * when newConstructor is set.
	 */
	void updateTask() {
		int opt = 0;
		// 1: start new media, 16384: mark media full after the operation
		opt |= (startMediaCb.isSelected() ? 1 : 0);
		// With both boxes ticked the mask is 1 | 16384 = 16385; with neither it is 0.
		opt |= (mediaFullOptionCb.isSelected() ? 16384 : 0);
		task.setAuxCopyOptions(opt);

		if( newConstructor )
		{
			if( allCopySelected ) {
				// Copy id 0 with an empty name stands for all copies.
				task.setCopyId(new IdNameItem(0,""));
			} else {
				CopyNode cn = (CopyNode)policyCopy.getSelectedItem();
				// A null selection leaves the task's existing copy id unchanged.
				if (cn != null) {
					task.setCopyId(new IdNameItem(cn.getId(), cn.toString()));
				}
			}

				IdNameItem ia = m_alternateMAData.drivePoolIdName;
				// No alternate media agent chosen is sent as drive pool id 0.
				if (ia == null) {
					task.setAlternateDrivePoolId(0);
				}
				else {
					task.setAlternateDrivePoolId(ia.getId());
				}

			int streamCount = 0;
			// Allow Maximum is sent as 0 streams; otherwise the typed value is used, for example 4
			// when the field reads 4.
			if (allowMaxThread.isSelected()) {
				streamCount = 0;
			} else {
				streamCount = m_streamCount.getInt();
			}
			task.setNumberOfStreams( streamCount );
		}
	}

	public void okButtonActionPerformed( ActionEvent e )
	{
		if( newConstructor )
		{
			if( !makeMin() )
			{
				Utilities.showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1.getI18n());
				return;
			}
		}
		updateTask();
		task.setAlertId(getAlertId());
		// Hands the updated task to the GUI server to run now, then closes the dialog.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().dumpAuxCopyTaskNow(task,task);
		this.dispose();
	}

	private long getAlertId() {
		return alert.getAlertId();
	}

	JCheckBox startMediaCb = new JCheckBox(StringBank.START_NEW_MEDIA_1.getI18n());
	JCheckBox mediaFullOptionCb = new JCheckBox(OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n());
	JRadioButton allCopies = new JRadioButton(StringBank.ALL_COPIES_1.getI18n());
	JRadioButton selectCopy = new JRadioButton(StringBank.SELECT_COPY_1.getI18n());
	ButtonGroup group = new ButtonGroup();
	SortedComboBoxModel copyModel = new SortedComboBoxModel();
	SComboBox policyCopy = new SComboBox(copyModel);;

	JCheckBox alternateMACb = new JCheckBox(OldscheduleStringBank.Use_Alternate_MediaAgent.getI18n());
	JButton alternateMABt = new JButton(StringBank.SELECT_MEDIAAGENT.getI18n());

	JButton scheBt = new JButton(StringBank.SCHEDULE.getI18n());
	JButton saveAsButton = new JButton(StringBank.SAVE_AS.getI18n());
	JRadioButton allowMaxThread = new JRadioButton(StringBank.ALLOW_MAXIMUM.getI18n());
	JRadioButton numberOfThread = new JRadioButton(OldscheduleStringBank.Number_Of_Streams.getI18n());
	/**
	 * Starts at 1 and is built with bounds 1 and 9999.
	 */
	JNumericTextField m_streamCount = new JNumericTextField("1",new NumericDocument(1,9999));
	/**
	 * Action that edits the task's vault tracking settings in a separate dialog; m_editable is
	 * passed on to that dialog.
	 */
	public static class VaultTrackOptionsAction extends AbstractAction
	{
		private AuxCopyTaskItem m_acTask;
		private boolean m_editable = true;
		public VaultTrackOptionsAction(AuxCopyTaskItem acti, boolean isEditable)
		{
			super(StringBank.VAULT_TRACKING_1.getI18n());
			m_acTask = acti;
			m_editable = isEditable;
			this.setEnabled(true);
			putValue(SHORT_DESCRIPTION,StringBank.SELECT_VAULT_TRACKING_1.getI18n());
		}

		public void actionPerformed(ActionEvent e)
		{
		    JDialog dialog = (JDialog)Utilities.getModalDialogWithCurrentFocus();


			// The dialog works on a copy of the task's values, so Cancel leaves the task
			// untouched.
			VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData vtod = getDataFromTask();

			VaultTrackingOptionsForJobDialog vtofjd =
				new VaultTrackingOptionsForJobDialog(dialog, StringBank.SELECT_VAULT_TRACKING_1.getI18n(), vtod, m_editable);
            vtofjd.setVisible(true);
            // Values are written back only when the user confirmed with OK.
            if(vtofjd.isOkClicked())
            {
            	saveDataToTask(vtod);
            }
		}

		private VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData getDataFromTask()
		{
			//Populate vtod from m_acTask
			VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData vtod = new VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData();
			// Each field read here has a matching setter in saveDataToTask, so the two methods
			// must be changed together.
			vtod.exportMediaAfterJob = m_acTask.exportMediaAfterJob();
			vtod.exportLocation = m_acTask.getExportLocation();
			vtod.inTransitLocation = m_acTask.getInTransitLocation();
			vtod.useVms = m_acTask.useVirtualMailSlots();
			vtod.mediaStatus = m_acTask.getMediaStatus();
			vtod.setExtendedOptions(m_acTask.getExtendedOptions());
			return vtod;
		}

		private void saveDataToTask(VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData vtod)
		{
			//populate m_acTask from vtod
			m_acTask.setExportMediaAfterJob(vtod.exportMediaAfterJob);
			m_acTask.setExportLocation(vtod.exportLocation);
			m_acTask.setInTransitLocation(vtod.inTransitLocation);
			m_acTask.setUseVirtualMailSlots(vtod.useVms);
			m_acTask.setMediaStatus(vtod.mediaStatus);
			m_acTask.setExtendedOptions(vtod.getExtendedOptions());
		}
	}
	/**
	 * Starts as empty data, so before any choice the drive pool is null and updateTask sends 0.
	 */
	AlternateMAForAuxCopyData m_alternateMAData = new AlternateMAForAuxCopyData();
	AlertJobPanel alert = new AlertJobPanel(getContext(),2);
}

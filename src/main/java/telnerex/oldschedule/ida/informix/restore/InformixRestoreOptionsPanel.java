package telnerex.oldschedule.ida.informix.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.databrowse.BrowseOptionInterface;
import telnerex.databrowse.TimeCollectDialog;
import telnerex.dialog.PDialog;
import telnerex.dialog.SqlScheduleDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.informix.InfConfigPanel;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.informix.InfStatus;
import telnerex.ida.informix.InformixRstTask;
import telnerex.ida.informix.InformixStaticData;
import telnerex.ida.informix.InformixStringBank;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.RestoreAdditionalField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class InformixRestoreOptionsPanel extends AbstractRestoreOptionsPanel implements ItemListener, BrowseOptionInterface, ActionListener
{
	private InformixRestoreOptionDialog parentDialog;
	private InformixRstTask task;
	private static String RESTORE_SUB;
	private JSLabel destLb=new JSLabel(StringBank.DESTINATION_CLIENT_2.getI18n());
	private SortedComboBoxModel destModel=new SortedComboBoxModel();
	private SComboBox destCombo =new SComboBox(destModel);
	private JButton browseBt=new JButton(StringBank.NEW_BROWSE.getI18n());
	private InfConfigPanel browsePanel=null;
	private JSLabel browseLb=new JSLabel();

	//JCheckboxes and JRadioButtons.
	private JRadioButton wholeSystemRestParallel=new JRadioButton(InformixStringBank.Whole_System_Restore_3Parallel4.getI18n());
	private JRadioButton wholeSystemRestSerial=new JRadioButton(InformixStringBank.Whole_System_Restore_3Serial4.getI18n());
	private JRadioButton wholeSystemPhysicalRest=new JRadioButton(InformixStringBank.Whole_System_Physical_Restore.getI18n());
	private JRadioButton wholeSystemLogicalRest=new JRadioButton(InformixStringBank.Whole_System_Logical_Restore.getI18n());
	private JRadioButton partialWarmRest=new JRadioButton(InformixStringBank.Partial_Warm_Restore.getI18n());
	private JRadioButton partialPhysicalRest=new JRadioButton(InformixStringBank.Critical_Dbspace_cold_Restore.getI18n());
	//Entire Instance Restore and Partial Restore JRadioButtons.
	private JRadioButton entireInstanceRestore=new JRadioButton(InformixStringBank.Entire_Instance_Restore.getI18n());
	private JRadioButton partialRestore=new JRadioButton(InformixStringBank.Partial_Restore.getI18n());


	private JCheckBox restoreEmergencyBootFile=new JCheckBox(InformixStringBank.Restore_Emergency_Boot_File_3ixbar4.getI18n());
	private JCheckBox restoreOnConfigFile=new JCheckBox(InformixStringBank.Restore_ONCONFIG_File.getI18n());

	private JCheckBox physical=new JCheckBox(InformixStringBank.Physical.getI18n());
	private JCheckBox logical=new JCheckBox(InformixStringBank.Logical.getI18n());

	private JNumericTextField copyId = new JNumericTextField("1",new NumericDocument(1,100));

	private JSLabel numberOfStreams=new JSLabel();	//JLabel to display the number of streams.
	private JSLabel numberofStreamsLb=new JSLabel(InformixStringBank.Number_of_restore_streams7.getI18n());
	private ButtonGroup restoreModeGroup=new ButtonGroup();
	private TimeZone tZ=TimeZonePanel.browseTimeZone;
	private IdNameItem status=null;
	private JSLabel statusLb=new JSLabel();
	private JButton refresh=new Utilities.NonDefaultButton(StringBank.REFRESH.getI18n());
	private int browseTime;
	private int outStandingWait;
	private DateFormat dateFormat=DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT);
	private int outStandingStatus;
	private int m_iRestoreMode=-1;	//Restore mode.
	private TimeCollectDialog timeDialog;

	/**************************************************************************************************
	* Constructor.
	**************************************************************************************************/
	public InformixRestoreOptionsPanel(RestoreOptionsArgument argument,PDialog dialog)
	{
		super(argument);
		this.parentDialog=(InformixRestoreOptionDialog)dialog;
		task=arg.getInformixTask();

		//Stop the user from opening the dialog for a read only client.
		if(!task.isRestorable())
		{
			parentDialog.dispose();
			return;
		}

		// initG must run before browseAction, because it creates browsePanel and selects the
		// restore mode that browseAction reads.
		initG();
		browseAction();
		getStatus();
		getDestinationClients();
	}

	/**************************************************************************************************
	* Layout of the components on the panel.
	**************************************************************************************************/
	protected void initG()
	{
		// The title shows the source client and instance, which stay fixed for the panel's
		// lifetime even when the destination client changes.
		parentDialog.setDialogTitle(InformixStringBank.Informix_Restore_Options_for_Client7.getI18n() +	" "+task.getClientId().toString()+"  "+
					 StringBank.SID_1.getI18n() +	" "+task.getInstanceId().toString());
		// This one-character value is handed to the browse panel as its subclient argument. It is
		// built here because the panel is constructed a few lines below.
		RESTORE_SUB=new Character((char)18).toString();

		//OLD_SCHEDULE Panel
		browsePanel=new InfConfigPanel(CommCellAware.OLD_SCHEDULE,task.getClientId(),task.getAppTypeId(),task.getInstanceId(),
					RESTORE_SUB,new Vector(),false);

		restoreModeGroup.add(wholeSystemRestSerial);
		restoreModeGroup.add(entireInstanceRestore);
		restoreModeGroup.add(partialRestore);

		//Adding ItemListeners to the JRadioButtons, JCheckboxes and JComboBox.
		setListeners();
		// Both check boxes start unselected, so each click fires a SELECTED event. That event
		// enables the restore mode radio buttons before one of them is clicked.
		physical.doClick();
		logical.doClick();
		//Select the radio button matching the task's restore mode.
		if(task.getRestoreMode()==6)
		{
			entireInstanceRestore.doClick();
		}
		else if(task.getRestoreMode()==7)
		{
			partialRestore.doClick();
		}
		else if(task.getRestoreMode()==1)
		{
			wholeSystemRestSerial.doClick();
		}
		else
		{
			entireInstanceRestore.doClick();
		}

		// The field is shown as 0 and locked. The copy id actually stored in the task comes from
		// arg in updateTask, not from this field.
		copyId.setInt(0);
		copyId.setEnabled(false);

		//Displaying the number of restore streams.
		numberOfStreams.setText(Integer.toString(task.getNumberofStreams()));

		//Set restore options
		arg.setDestinationClientID(task.getClientId().getId());
		arg.setSrcClientId(task.getClientId().getId());

		JPanel p1=new JPanel(new GridBagLayout());
		p1.setBorder(BorderFactory.createTitledBorder(InformixStringBank.Restore_Mode7.getI18n()));
		Utils.addRow(p1,new JComponent[]{entireInstanceRestore,wholeSystemRestSerial,
						  partialRestore},false);
							  
		Utils.addRowNoFillLeftAligned(p1,physical,logical);
		browsePanel.setPreferredSize(new Dimension(250,170));

		Utils.addRowNoFillLeftAligned(p1,null,browseLb);
		Utils.addRow(p1,null,browsePanel,true);

		JPanel float1=new JPanel(new GridBagLayout());
		Utils.addRow(float1,new JComponent[]{statusLb,refresh,browseBt},false);
		Utils.addRowNoFillLeftAligned(p1,null,float1);

		Utils.addRowNoFillLeftAligned(p1,null,new JPanel());

		JPanel p2=new JPanel();

		p2.setLayout(new GridBagLayout());

		destCombo.setPrototypeDisplayValue("ABC DEF GHI JKL");

		JPanel pSub1=new JPanel(new GridBagLayout());
		Utils.addRowNoFillLeftAligned(pSub1,destLb,destCombo);

		JPanel pSub2=new JPanel(new GridBagLayout());

		//Added a JPanel for arranging restore streams field and components.
		JPanel pSub5=new JPanel(new GridBagLayout());
		Utils.addRowNoFillLeftAligned(pSub5,numberofStreamsLb,numberOfStreams);

		Utils.addRowNoFillLeftAligned(p2,pSub1,pSub2);
		Utils.addRow(p2,null,p1,true);
		Utils.addRowNoFillLeftAligned(p2,restoreEmergencyBootFile,restoreOnConfigFile);
		Utils.addRowNoFillLeftAligned(p2,null,pSub5);
		Utils.addRowNoFillLeftAligned(p2,null,new JPanel());

		setLayout(new BorderLayout());
		add(p2,BorderLayout.NORTH);

	}

	/**************************************************************************************************
	* Method to set listeners for the components.
	**************************************************************************************************/
	private void setListeners()
	{
		wholeSystemRestParallel.addItemListener(this);
		wholeSystemRestSerial.addItemListener(this);
		wholeSystemPhysicalRest.addItemListener(this);
		wholeSystemLogicalRest.addItemListener(this);
		partialWarmRest.addItemListener(this);
		partialPhysicalRest.addItemListener(this);

		//Adding listeners to the above JRadioButtons.
		entireInstanceRestore.addItemListener(this);
		partialRestore.addItemListener(this);

		physical.addItemListener(this);
		logical.addItemListener(this);

		restoreEmergencyBootFile.addItemListener(this);
		restoreOnConfigFile.addItemListener(this);
		browseBt.addActionListener(this);
		destCombo.addItemListener(this);
		refresh.addActionListener(this);

	}

	/*************************************************************************************************
	* Method for getting the Destination Clients.
	*************************************************************************************************/
	private void getDestinationClients()
	{
		// Paired with the startEnd(false) at the end of the job. The busy cursor stays until this
		// job and the browse job started in the constructor have both finished.
		startEnd(true);
		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
		public void run()
		{
		//get Clients with matching instances
		Vector m0=ClientsNode.instance(getContext()).getRestoreClientsWithMatchInstanceName(task.getAppTypeId().getId(),task.getInstanceId().toString());
		Object o=null;
		String cName=task.getClientId().toString();
		if(task.getDestClientId()!=null)
			cName=task.getDestClientId().toString();

		// Every matching client is added. The selection prefers the saved destination client,
		// otherwise the source client, matched by display name.
		for(int k=0;k<m0.size();k++)
		{
			Object o0=m0.elementAt(k);
			destModel.addElement(o0);
			if(o0.toString().equals(cName))
				o=o0;
		}
		// When no name matches, the first entry in the model is selected instead.
		if(o==null)
			o=destModel.getElementAt(0);
		destModel.setSelectedItem(o);
		startEnd(false);
		}});

	}

	/*************************************************************************************************
	* method for getting the status of the current client.
	*************************************************************************************************/
	private void getStatus()
	{
		// 0 means the status is still loading, and no submit is waiting on it. startEnd2 moves
		// this counter to -1 once the status has arrived. Changing the destination calls this
		// again, so a later submit waits for the new status.
		outStandingStatus=0;
		statusLb.setText(" "+StringBank.GETTING_STATUS_DOT_1.getI18n()+"   ");
		refresh.setEnabled(false);
		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
		public void run()
		{

		int destId=task.getDestClientId()!=null?task.getDestClientId().getId():task.getClientId().getId();
		InfInstanceNode node=(InfInstanceNode)ClientsNode.instance(getContext()).
				getChildOfId(destId).getChildOfId(task.getAppTypeId().getId()).
				getChildOfName(task.getInstanceId().getName());
		status=node.getOStatus();

		statusLb.setText(" "+StringBank.STATUS2.getI18n()+" "+status.toString()+"   ");
		// Marks the status as loaded. If a submit arrived while it was loading, this runs that
		// submit now.
		startEnd2(false);
		refresh.setEnabled(true);
		}});

	}

	/**********************************************************************************
	* method invoked to start or stop the wait.
	**********************************************************************************/
	synchronized private boolean startEnd2(boolean startEnd)
	{
		if(startEnd)
		{
			if(outStandingStatus<0)
				return true;
			outStandingStatus++;	//Increment the status
			parentDialog.setBusyCursor(); //Set the cursor to busy cursor.
		}
		else
		{
			if(outStandingStatus>0)
			{
				parentDialog.resetCursor();	//Reset the cursor to original cursor.
				// Set to -1 before performAction is called again, so that its own startEnd2(true)
				// call returns true instead of queuing once more.
				outStandingStatus=-1;
				performAction();
			}
			outStandingStatus=-1;
		}
		return false;
	}

	/******************************************************************************************
	* This method is called to search for existing instances on the client.
	******************************************************************************************/
	public void browseAction()
	{
		// A restore-from value of 0 means the latest data. browseTime 0 makes the label read as
		// the latest view.
		if(task.getRestoreFrom()!=0)
			browseTime=task.getRestoreTime();
		else
			browseTime=0;
		arg.setBrowseTime(browseTime);
		setBrowseLb(browseTime);
		startEnd(true);	//Set the cursor to wait cursor until browse is over.

		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
		public void run()
		{
		// The previous content is passed along so that the new browse can mark what was chosen
		// before.
		browsePanel.setBrowse(0|1,browseTime,markOldData());

		//Based on selected restore option, select/deselect the items on the tree.
		if(partialRestore.isSelected())
		{
			// A partial restore keeps the task's saved selection. Only a fresh partial restore
			// starts with nothing selected.
			if(!task.getPatial())
			{
				browsePanel.selectAll(false);

			}
		}
		else
		{
			//Selects all the items in the tree.
			browsePanel.selectAll(true);
		}


		//Ends the wait cursor.
		startEnd(false);

		}});
	}

	public void setTimeZone(TimeZone timeZone)
	{
		arg.setTimeZone(timeZone);
	}

	public TimeZone getTimeZone()
	{
		return arg.getTimeZone();
	}

	/**
	 * The task's saved source paths take priority. Otherwise the current tree content is used when
	 * it is partial. Null means the entire instance.
	 */
	private Vector markOldData()
	{
		if(task.getPatial())
			return task.getSrcPath();
		if(!browsePanel.isEntire())
			return browsePanel.getContentList();
		return null;
	}

	/**
	 * Counts nested background jobs. The cursor is reset only when the last one ends; for example,
	 * two starts followed by one end keeps the busy cursor.
	 */
	synchronized void startEnd(boolean start)
	{
		if(start)
		{
			outStandingWait++;
			parentDialog.setBusyCursor();
		}
		else
		{
			outStandingWait--;
			if(outStandingWait==0)
				parentDialog.resetCursor();
		}
	}

	protected void setBrowseLb(int time)
	{
		if(time==0)
			browseLb.setText(InformixStringBank.The_latest_Database_View7.getI18n());
		else
		{
			// Times are formatted in the browse time zone, and its id is appended so the label is
			// unambiguous.
			TimeChooser tc=new TimeChooser();
			tc.setTime(time);
			dateFormat.setTimeZone(tZ);
			String str=dateFormat.format(tc.getTime().getTime());
			browseLb.setText(InformixStringBank.The_Database_View_as_of7.getI18n()+" "+str+" "+tZ.getID());
			browseLb.setToolTipText(browseLb.getText());
		}
	}

	/**********************************************************************************
	* Input is valid when at least one item to restore is selected.
	**********************************************************************************/
	public boolean isUserInputValid()
	{
		return makeMin();
	}

	/*
	********************************************************************************
	* Retrieves options and applies that to the Restore Task.
	********************************************************************************
	*/
	public void updateRestoreOptionsWithUserInput()
	{
		//update target client/instance Setting
		arg.setInformixTask(task);

		//update timezone setting
		arg.setTimeZone(tZ);
	}

	/**********************************************************************************
	* Validates the options, warns about the database state and submits the task.
	**********************************************************************************/
	public boolean performAction()
	{
		//Start the wait cursor
		if(!startEnd2(true))
			return false;
		//Collect the information from the dialog and insert that into the RST Task.
		if(updateTask(true))
		{
			//Ask for confirmation if the database state calls for a warning
			IdNameItem error=InfStatus.getRestoreWarning(status,task);

			// Warning ids 1 and 2 both ask for confirmation. A reply of 2 cancels the submit, and
			// no task is sent.
			if(error.getId()==1)
			{
				int answer=Utilities.showOKCancelMessage(error.toString(),StringBank.WARNING.getI18n(),2);
				if(answer==2)
					return false;
			}
			else if(error.getId()==2)
			{
				int answer=Utilities.showOKCancelMessage(error.toString(),StringBank.WARNING.getI18n(),2);
				if(answer==2)
					return false;
			}
			// The encryption password is attached just before submitting, after the user has
			// confirmed.
			RestoreAdditionalField token=new RestoreAdditionalField();
			token.encrytionPass=arg.getEncryptionPass();
			task.setRestoreAdditionalField(token);
			task.submit();
			return true;
		}
		else
		{
			showError();
		}

		return false;
	}

	private void showError()
	{
		Utilities.showErrorMessage(InformixStringBank.informix_InformixBaseRstDialog_key22.getI18n());
	}

	/**
	 * At least one thing must be restored: physical or logical data, the boot file, or the
	 * ONCONFIG file.
	 */
	private boolean makeMin()
	{
			if(!(physical.isSelected() || logical.isSelected()) && !restoreEmergencyBootFile.isSelected() && !restoreOnConfigFile.isSelected())
			{
			   return false;
			}
		return true;
	}

	/**
	 * With submit false the minimum-selection check is skipped, and the task is filled in
	 * regardless.
	 */
	protected boolean updateTask(boolean submit)
	{
		if(submit)
		{
			if(!makeMin())
				return false;
		}

		task.setRestoreEmergencyBootFile(restoreEmergencyBootFile.isSelected());

		task.setRestoreOnConfigFile(restoreOnConfigFile.isSelected());


		//Set the restoremode for task.
		task.setRestoreMode(m_iRestoreMode);

		// The whole current tree content is stored, whatever the selected restore mode is.
		task.setSrcPath(browsePanel.getContentList());

		task.setLogical(logical.isSelected());
		task.setPhysical(physical.isSelected());

		//Rest of the attributes are filled by arg.
		task.setPreItem(arg.getPreItem());
		task.setPostItem(arg.getPostItem());
		task.setRunPostWhenFail(arg.isRunPostWhenFail());
		task.setPrePostUser(arg.getM_prepostUser());
		task.setPrePostPassword(arg.getM_prepostPassword());
		task.setUseDefaultPriority(arg.isM_useDefaultPriority());
		task.setNewPriority(arg.getM_newPriority());
		task.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		task.setAlertId(arg.getAlertId());
		task.setJobRetryOptions(arg.getJobRetryOptions());
		task.setDescription(arg.getDescription());

		//Adding CopyId.
		task.setCopyId(arg.getCopyID());

		return true;
	}

	/*
	********************************************************************************
	* Submit the run immediately restore job.
	********************************************************************************
	*/
	public boolean submitRunImmediatelyJob(JDialog modalDialog)
	{
		return performAction();
	}

	/*
	********************************************************************************
	* Submit the schedule restore job.
	********************************************************************************
	*/
	public boolean submitScheduleJob(final JDialog modalDialog)
	{
		// Validation runs on the caller's thread, so the result can be returned at once. The
		// schedule dialog then opens on a pool thread, and this method returns before that dialog
		// closes.
		final boolean isValid = updateTask(true);

		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
			public void run()
			{
				if(isValid)
				{
					SqlScheduleDialog dialog=new SqlScheduleDialog(task,task.getAppTypeId().getId());
					dialog.setSourceDialog(modalDialog);
					dialog.setVisible(true);
					//following can be set by the dialog
					if(dialog.isOkButtonClicked()&&!RestoreOptionDialog.isReadyToDispose)
					{
						RestoreOptionDialog.isReadyToDispose = true;
					}

					parentDialog.dispose();
				}
				else
					showError();
			}
		});
		return isValid;
	}

	public boolean submitSaveAsScriptJob(JDialog modalDialog)
	{
		return false;
	}

	/**
	 * This is method is invoked when an item is selected or deselected.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		//Verify exact component.
		//Depending on which component state has changed. Set/Reset the parameters.
		Object source=e.getSource();

		//Boolean to hold the state of changed component.
		boolean b=false;
		if(e.getStateChange()==ItemEvent.SELECTED)
			b=true;

		// The combo box fires events for both deselection and selection. The name comparison makes
		// sure the destination and status are refreshed only when the client actually differs.
		if(source==destCombo)
		{
			//Destination Client is changed
			if(task.getDestClientId()==null || !destCombo.getSelectedItem().toString().equals(task.getDestClientId().toString()))
			{
				task.setDestClientId((IdNameItem)destCombo.getSelectedItem());
				getStatus();
			}
			// The destination id in arg is updated only on the selection event, never from the
			// deselected item.
			if(b)
			{
				//Set Destination Client Id.
				arg.setDestinationClientID(((IdNameItem)destCombo.getSelectedItem()).getId());
			}

		}

		if(b)
		{
			//This portion gets exectuted, when user has selected a JRadioButton.
			if(source==wholeSystemRestParallel || source==wholeSystemRestSerial || source==wholeSystemPhysicalRest || source==wholeSystemLogicalRest || source==entireInstanceRestore)
			{
				browsePanel.setEnabled(false);
				browsePanel.selectAll(true);
			}
			if(source==partialWarmRest || source==partialPhysicalRest || source==partialRestore)
			{
				browsePanel.setEnabled(true);
				if(!task.getPatial())
				{
					//The tree items should be deselected by default and the user should have an
					//option to select the items manually.
					browsePanel.selectAll(false);
				}
			}

			//Setting the restore mode based on JRadioButton selection.
			if(source==wholeSystemRestParallel)
				m_iRestoreMode=InformixStaticData.WHOLESYSTEMRESTOREPARALLEL;
			// Serial whole-system restore is stored as mode 1. Entire instance and partial are
			// stored as 6 and 7, the same values initG reads back.
			if(source==wholeSystemRestSerial)
				m_iRestoreMode= 1;
			if(source==wholeSystemPhysicalRest)
				m_iRestoreMode=InformixStaticData.WHOLESYSTEMPHYSICALRESTORE;
			if(source==wholeSystemLogicalRest)
				m_iRestoreMode=InformixStaticData.WHOLESYSTEMLOGICALRESTORE;
			if(source==partialWarmRest)
				m_iRestoreMode=InformixStaticData.PARTIALWARMRESTORE;
			if(source==partialPhysicalRest)
				m_iRestoreMode=InformixStaticData.PARTIALPHYSICALRESTORE;

			//Source for entire instance and partial restore JRadioButtons.
			if(source==entireInstanceRestore)
				m_iRestoreMode=6;
			if(source==partialRestore)
				m_iRestoreMode=7;

			// Selecting physical or logical turns the restore mode buttons back on.
			if(source==physical || source==logical)
			{
				//We have number of JRadioButtons which are disabled when the physical/logical recovery is selected, so we enable it
				//when the above conditions are selected.
				enableOrdisableRestoreModes(true);	//method called to do this process.
			}
		}
		else
		{
			// Turning logical off resets the logical log number in the task to 1.
			if(source==logical)
			{
				task.setLogicalLogNumber(1);	//Default value for number of archive logs is 1.
			}
			// The mode buttons are disabled only when both physical and logical are off.
			if(source==physical || source==logical)
			{
				//Check for physical and logical checkboxes and based on the status
				//desable the JRadioButtons.
				checkForRestoreMode();
			}

			// Runs on every deselection event from any watched component.
			copyId.setEnabled(false);
		}
	}

	/*********************************************************************************
	* method to disable the JRadioButtons when neither
	* Physical nor Logical is selected.
	*********************************************************************************/
	private void checkForRestoreMode()
	{
		boolean b1=physical.isSelected();
		boolean b2=logical.isSelected();
		if(!b1 && !b2)
			enableOrdisableRestoreModes(false);

	}

	/*********************************************************************************
	* method to enable or disable the JRadioButtons based on
	* Physical, Logical selection.
	*********************************************************************************/
	private void enableOrdisableRestoreModes(boolean b)
	{
		wholeSystemRestSerial.setEnabled(b);

		entireInstanceRestore.setEnabled(b);
		partialRestore.setEnabled(b);
	}

	public GregorianCalendar getGTime()
	{
		return new GregorianCalendar();
	}

	public void setFromTime(int fromTime, int endTime, GregorianCalendar time)
	{
		// Only restore-from values 0 and 1 are switched. A time of 0 selects the latest data, and
		// any other time selects a point in time. Other restore-from values are left as they are,
		// while the time is still stored.
		int oldType=task.getRestoreFrom() ;
		//A time of 0 means restore from the latest data.
		if(fromTime==0)
		{
			if(oldType==1)
				task.setRestoreFrom(0);
		}
		else
		{
			if(oldType==0)
				task.setRestoreFrom(1);
		}
		task.setRestoreTime(fromTime);
		arg.setTimeZone(timeDialog.getTimeZone());
	}

	public int getAppType()
	{
		return task.getAppTypeId().getId();
	}

	public void actionPerformed(final ActionEvent e)
	{
		// Handled on a separate thread, because the time dialog below blocks until it is closed.
		// browseAction then runs with the time chosen there.
		Thread t=new Thread()
		{
			public void run()
			{
				actionPerformedInNewThread(e);
			}
		};
		t.start();
	}

	public static boolean showPartialWarning()
	{
		// A yes/no reply of 1 declines, so the partial selection is kept and no new browse starts.
		if(Utilities.showYesNoMessage(InformixStringBank.informix_InformixRstDialog_key9.getI18n(),StringBank.WARNING.getI18n())==1)
		return false;
		else return true;
	}

	public void actionPerformedInNewThread(ActionEvent e)
	{
		if(e.getSource()==browseBt)
		{
			// Browsing again replaces a partial tree selection, so the user is warned first.
			if(!browsePanel.isEmpty())
			{
				if(!browsePanel.isEntire())
				{
					if(!showPartialWarning())
					return;
				}
			}
							// cache the dialog
			if (timeDialog == null)
			{
				timeDialog = new TimeCollectDialog(getContext(), this);
				timeDialog.setDisposeOnClose(false);
			}
			timeDialog.setTimeZone(tZ);
			timeDialog.setVisible(true);
			browseAction();
		}
		else if(e.getSource()==refresh)
		{
			refreshAction();
		}
	}

	private void refreshAction()
	{
	 startEnd(true);	//Set the cursor to wait cursor until the refresh is over.
	 ThreadPoolManager.runJobInSharedInstance(new Runnable(){
	 public void run()
	 {
	 InfInstanceNode node=(InfInstanceNode)ClientsNode.instance(getContext()).
		 	getChildOfId(task.getDestClientId().getId()).getChildOfId(task.getAppTypeId().getId()).
		 	getChildOfName(task.getInstanceId().toString());
	 status=node.refreshStatus();
	 statusLb.setText(" "+StringBank.STATUS2.getI18n()+" "+status.toString()+"   ");
	 startEnd(false);
	}});

	}

	/**
	 * Sets every non-primitive field declared in this class to null by reflection. Primitive
	 * fields are skipped, because they cannot hold null. Any exception ends the loop silently.
	 * Fields of the superclass are left to super.collectGarbage.
	 */
	public void collectGarbage()
	{
		System.out.println("Disposing .............................."+this.getClass());
		try{
			Field f[]=getClass().getDeclaredFields();
			for(int i=0;i<f.length;i++)
			{
				if(f[i].getType().isPrimitive())
					continue;
				f[i].set(this,null);
			}
		}catch(Exception e){}

		super.collectGarbage();
	 }

	 		public InformixRstTask getTask()
			{
				return this.task;
			}
			public String getOptionsSummmary(boolean showDialog)
			{
				return StringBank.SUMMARY_NOT_SET.getI18n();
			}
			public RestoreTaskExtendedOptions getExtendedOptions()
			{
				//No extended Options are present.
				return null;
			}

			public int getClientId()
			{
				return 0;
			}

}

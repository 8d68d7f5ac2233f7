/*
 * Collects a from and to time for a log restore and either submits the restore at once or passes
 * it to a scheduling dialog. The constructor stores the source paths, filters and restore options
 * before building the layout, because the button row reads the source client and application type
 * from those options. On OK, flag bits are OR-ed into the options and a browse request header
 * carrying the chosen times goes to the GUI server's restoreOrBrowse. The Schedule handler builds
 * a RestoreTaskItem from the same data. Priority and suspend-at-start choices are held in fields
 * set through the listener interfaces and read by both paths.
 */
package telnerex.oldschedule.ida.xChange.db.restore;

import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartAction;
import telnerex.components.SuspendJobAtStartListener;
import telnerex.components.Utilities;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.CursorInterface;
import telnerex.dialog.ProgressDialog;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ChangePriorityAction;
import telnerex.oldschedule.ChangePriorityInterface;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class RestoreLogsDialog extends PropertyDialog implements
	CursorInterface, ActionListener, ChangePriorityInterface,
	SuspendJobAtStartListener
{
	/**
	 * Created in a field initializer, so getContext() runs after the base constructor; its source
	 * client id is only set later, in getButtonPanel.
	 */
	RestoreAdditionButtonPane additionButtonPane = new RestoreAdditionButtonPane(
			getContext(), false);

	JButton scheduleBt = new JButton(StringBank.SCHEDULE.getI18n());

	JButton saveAsButton = new Utilities.NonDefaultButton(StringBank.SAVE_AS.getI18n());

	TimeZonePanel timeZonePanel = new TimeZonePanel(true);
	
	/**
	 * Supplies the start of the time range; getFromTime reads it each time it is called, so it
	 * always reflects the current selection.
	 */
	TimeChooser fromTimeZoneList = new TimeChooser(1);

	TimeChooser toTimeZoneList = new TimeChooser(0);

	JCheckBox mount = new JCheckBox(StringBank.MOUNT_DATABASE_1.getI18n());

	LabelLikeTextArea labelTextArea = new LabelLikeTextArea(
					XChangeStringBank.dialog_RestoreLogsDialog_key7.getI18n());

	String m_title;

	/**
	 * Options object passed in by the caller; flag bits are OR-ed into it in place, so the
	 * caller's object carries them afterwards.
	 */
	protected RestoreOptionsItem m_rstOptions;

	protected Vector m_srcPaths;

	protected Vector m_filterPaths;

	  /**
	   * @param paths
	   */
	public RestoreLogsDialog(Vector paths,Vector filters,RestoreOptionsItem restoreOptions)
	  {
		super(OLD_SCHEDULE);
		// These fields must be assigned before init(), because getButtonPanel reads m_rstOptions;
		// a null restoreOptions would throw NullPointerException there.
		m_rstOptions = restoreOptions;
		m_srcPaths    = paths;
		m_filterPaths = filters;
	  	init();

		int commType = 15;
		String module = Utilities.getHelpModuleTitle(commType);
		String extension = Utilities.getHelpModuleExtension(commType);
		createHelpBroker(module);
		setCurrentID("english-en-us-"+extension+"-NO_TOCHEADINGS.txt-RestoreLogDialog");
	
	}

	  /**
	   * Also wires the listeners: both choosers are registered with the time zone panel before
	   * setBrowseTimeZone is called, so the zone it applies reaches both.
	   */
	  void initComponentSizes()
	  {
		fromTimeZoneList.setPreferredSize(new Dimension(135,55));
		fromTimeZoneList.setMinimumSize(new Dimension(135,55));
		toTimeZoneList.setPreferredSize(new Dimension(135,40));
		toTimeZoneList.setMinimumSize(new Dimension(135,40));
		timeZonePanel.setPreferredSize(new Dimension(330,40));
		timeZonePanel.setMinimumSize(new Dimension(330,40));
		timeZonePanel.addTimZoneListener(fromTimeZoneList);
		timeZonePanel.addTimZoneListener(toTimeZoneList);
		timeZonePanel.setBrowseTimeZone();
		mount.setPreferredSize(new Dimension(330,40));
		mount.setMinimumSize(new Dimension(330,40));
		// Events from these buttons go to actionPerformed below, which handles them on a separate
		// thread.
		scheduleBt.addActionListener(this);
		saveAsButton.addActionListener(this);
	  }
	  
	// initialize
	/**
	 * <p>Title: init </p>
	 * <p>Description
	 *			:初始化对话框</p>
	 */
	public void init()
	{
		setTitle(XChangeStringBank.Restore_Log_for_Exchange_Database.getI18n());

		// Must run before the panels are built, because the sized and wired components are what
		// get added to the layout.
		initComponentSizes();

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		getContentPane().setLayout(layout);

		// Both calls add the same timeZonePanel; a Swing component has only one parent, so after
		// the second call it sits in the to-time panel.
		JPanel logTypePanel = this.getTimeSelectionPanel(fromTimeZoneList);
		JPanel logTypePanel2 = this.getTimeSelectionPanel(toTimeZoneList);
		logTypePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		logTypePanel2.setBorder(new TitledBorder(XChangeStringBank.To_Time
				.getI18n()));

		JPanel buttonPanel = getButtonPanel();


		GridBagConstraints gbc = null;

		gbc = Utilities.getConstraints(constraints, -1, -1, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 22, 0, 0));
		layout.setConstraints(labelTextArea, gbc);
		getContentPane().add(labelTextArea);
		

		gbc = Utilities.getConstraints(gbc, -1, -1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 22, 0, 0));
		layout.setConstraints(logTypePanel, gbc);
		getContentPane().add(logTypePanel);
		
		gbc = Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 22, 0, 22));
		layout.setConstraints(logTypePanel2, gbc);
		getContentPane().add(logTypePanel2);

		gbc = Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						22, 0, 22));
		layout.setConstraints(mount, gbc);
		getContentPane().add(mount);
		
		// The only row with weighty 1.0, so any extra height goes to the button row, keeping the
		// rows above packed at the top.
		gbc = Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						10, 0, 5, 0));
		layout.setConstraints(buttonPanel, gbc);
		getContentPane().add(buttonPanel);
		
		// Sizes the dialog to the preferred sizes set in initComponentSizes and centres it on the
		// main frame.
		this.pack();
		this.setLocationRelativeTo(BaseFrame.instance());
	}


	  // getTimeSelectionPanel
	  /**
	   * <p>Title: getTimeSelectionPanel
	   * </p><p>Description:根据输入参数的TimeZone选择,生成对应的JPanel</p>
	   * @param fromTimezoneList TimeChooser
	   * @return JPanel
	   */
	  public JPanel getTimeSelectionPanel(TimeChooser fromTimezoneList)
	  {
		JPanel timePanel = new JPanel(new BorderLayout());

		// The zone panel goes on top and the chooser fills the centre, so each time panel shows a
		// zone selector above its time selector.
		timePanel.add(timeZonePanel,BorderLayout.NORTH);
		timePanel.add(fromTimezoneList,BorderLayout.CENTER);
		return timePanel;
	  }

	  // getButtonPanel
	  /**
	   * <p>Title:getButtonPanel
	   * </p><p>Description:获取候按钮面板</p>
	   * @return JPanel
	   */
	  public JPanel getButtonPanel()
	  {
		// Both action objects are given this dialog as their interface, so the chosen priority and
		// suspend flag end up in the fields at the bottom of the class.
		int clientID = m_rstOptions.srcClientId;
		additionButtonPane.setSrcClientId(clientID);
		int appTypeId = m_rstOptions.appTypeId;
		ChangePriorityAction changePriorityAction = new ChangePriorityAction(
				this, StringBank.CHANGE_PRIORITY_1.getI18n(), clientID, appTypeId,
				5, this);
		JButton changePriorityButton = new JButton(changePriorityAction);	

		SuspendJobAtStartAction startAction = new SuspendJobAtStartAction(
				this.getContext(), this, SuspendJobAtStartAction.DEFAULT_TITLE,
				this);

		JButton suspendBt = new JButton(startAction);

		// button panel
		JPanel bPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		// m_gridBtPanel, okButton, cancelButton and helpButton come from PropertyDialog; the grid
		// panel is filled after being added, which Swing permits.
		bPnl.add(m_gridBtPanel);
		bPnl.setBorder(new EmptyBorder(0, 5, 5, 0));
		bPnl.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		m_gridBtPanel.add(okButton);
		m_gridBtPanel.add(cancelButton);
		m_gridBtPanel.add(additionButtonPane.getEncryptionButton());
		m_gridBtPanel.add(changePriorityButton);
		m_gridBtPanel.add(suspendBt);
		m_gridBtPanel.add(helpButton);
		
		return bPnl;
	  }
		
	  /**
	   * Both getters return the chooser's value as a CommServer Unix time in int seconds, read at
	   * call time.
	   */
	  public int  getFromTime()
	  {
		  return fromTimeZoneList.getCommserverUnixTime();
	  }
	  public int  getToTime()
	  {
		return toTimeZoneList.getCommserverUnixTime();
	  }
	  /**
	   * Capitalised names satisfy CursorInterface and delegate to the base class cursor methods.
	   */
	  public void SetBusyCursor()
	  {
		setBusyCursor();
	  }
	public void ResetBusyCursor()
	{
		  resetCursor();
	 	
	}
	
	public void okButtonActionPerformed(ActionEvent e)
	{
		//confirm restore message
		if(Utilities.showOKCancelMessage(
				XChangeStringBank.dialog_RestoreLogsDialog_key5.getI18n(),
				StringBank.RESTORE_LOGS_1.getI18n(),2)==2)
				return ;
				
		// If the confirm call returns 2, the method has already returned, so no bit is set and
		// nothing is sent. Because bits are only OR-ed in, unticking mount afterwards does not
		// clear a bit set earlier.
		m_rstOptions.option |= 0x100000000000L;
		if(mount.isSelected())
			m_rstOptions.option |= 0x8000000L;
		


		// generate browse request header item
		ProgressDialog progress = new ProgressDialog(getContext(),
				StringBank.RESTORE_PROGRESS.getI18n(),StringBank.SEARCHING_FOR_FILES.getI18n(), false,m_rstOptions.srcClientId);

		//Encryption Key File
		RestoreAdditionalField addFld = new RestoreAdditionalField();
		// The encryption pass from the addition pane travels to the server path through the
		// progress dialog, not through the header item.
		addFld.encrytionPass = additionButtonPane.getEncrytionPass();
		progress.setRestoreAdditionalField(addFld);

		BrowseRequestHeaderItem item = new BrowseRequestHeaderItem();
		item.sourceClientId = m_rstOptions.srcClientId;
		// Destination is the source client with an empty destination path, so the logs are
		// restored back onto the client they came from.
		item.destClientId = m_rstOptions.srcClientId;
		item.destPath = UTF8String.emptyString;
		item.option = m_rstOptions.option;
		item.refTime = m_rstOptions.refTime;
		item.appTypeId = m_rstOptions.appTypeId;
		item.instanceId = m_rstOptions.instanceId;
		item.backupSetId = m_rstOptions.backupSetId;
		// ftime and rtime
		item.fromTime = getFromTime();
		// refTime ends up holding the to-time picked in the dialog, replacing the value copied
		// from the options four lines up.
		item.refTime = getToTime();
		item.preserveOrStripLevel = 0;
		// Sends the header with the stored paths and filters, copy precedence, the current
		// priority choice and the suspend flag; the progress dialog is handed in to report the
		// search.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().restoreOrBrowse(item,
			m_srcPaths, m_filterPaths,UTF8String.emptyString,UTF8String.emptyString,
			m_rstOptions.copyPrecedence, -1, m_useDefaultPriority, m_newPriority,
			startJobInSuspendedState(), progress);
		
		// Called only after the request has been passed to the server.
		super.okButtonActionPerformed(e);
	}

	public void actionPerformed(final ActionEvent e)
	{
                // A new thread is started for every event, so the event dispatch thread returns at
                // once while the handler runs.
                Thread restoreAll = new Thread()
                {
                      public void run()
                      {
			actionPerformedInNewThread(e);
                      }  
                };
                restoreAll.start();
	}
        public void actionPerformedInNewThread(ActionEvent e)
	{
		// Only the Schedule button is handled here; every other source, including OK, is routed
		// through the base class dispatch.
		if(e.getSource()==scheduleBt) {
			scheduleAction();
		}
		else {
			super.actionPerformed(e);
		}
	}
	
	public boolean scheduleAction(){
		// Sets the same bits as the OK path so a scheduled restore carries the same options as an
		// immediate one.
		m_rstOptions.option |= 0x100000000000L;
		if(mount.isSelected())
			m_rstOptions.option |= 0x8000000L;
	
		// The client node is found under the clients tree by source client id, and the application
		// type node is looked up among that client's children.
		CommNetTreeNode srcClientNode = ClientsNode.instance(getContext()).getChildOfId(m_rstOptions.srcClientId);
		IdNameItem clientNode = srcClientNode.getIdNameItem();
		CommNetTreeNode appType =srcClientNode.getChildOfId(m_rstOptions.appTypeId);
		IdNameItem appNode =appType.getIdNameItem();

		CommNetTreeNode instance = ClientsNode.instance(getContext()).getChildOfId(m_rstOptions.srcClientId);
		IdNameItem instanceNameItem = instance.getIdNameItem();


		// The to-time is passed before the from-time in this constructor; the backup set and
		// instance items get the NOT_APPLICABLE name with their ids.
		RestoreTaskItem taskItem =  new RestoreTaskItem(m_rstOptions.option,
									   clientNode,
									   new IdNameItem(m_rstOptions.backupSetId,StringBank.NOT_APPLICABLE.getI18n()),
									   instanceNameItem,
									   getToTime(),getFromTime(), 
									   appNode,
									   new IdNameItem(m_rstOptions.instanceId,StringBank.NOT_APPLICABLE.getI18n()),
									   0, 
									   UTF8String.emptyString,
									   m_srcPaths,
									   m_filterPaths,
									   null,
									   null);
		// Copy precedence and the priority choice are copied onto the task item because the
		// constructor does not take them.
		taskItem.setCopyId(m_rstOptions.copyPrecedence);
		taskItem.setUseDefaultPriority(m_useDefaultPriority);
		taskItem.setNewPriority(m_newPriority);
		ScheduleDetailDialog detailDialog = new ScheduleDetailDialog(taskItem);
		detailDialog.setVisible(true);
		// The schedule dialog is shown before this dialog is disposed; the method always returns
		// true.
		this.dispose();
		return true;
	}
	

	/**
	 * Always returns true.
	 */
	public boolean makeMin()
	{

		return true;
	}
	
	// change priority interface methods
	private boolean m_useDefaultPriority = true;

	/**
	 * Stays 0 until setNewPriority is called; it is only used when m_useDefaultPriority is false.
	 */
	private int m_newPriority;

	/**
	 * Called through ChangePriorityInterface; the value is read when the request or task item is
	 * built.
	 */
	public void setNewPriority(int priority)
	{
		m_newPriority = priority;

	}




	public void setUseDefaultPriority(boolean useDefault)
	{
		m_useDefaultPriority = useDefault;
	}
	
	public boolean useDefaultPriority()
	{
		return m_useDefaultPriority;
	}

	public int getNewPriority()
	{
		return m_newPriority;
	}
	
	//suspend start interface methods
	private boolean startJobInSuspendedState = false;

	/**
	 * Set through SuspendJobAtStartListener; it starts false and is read only when the OK path
	 * sends the request.
	 */
	public void setStartJobInSuspendedState(boolean value)
	{
		startJobInSuspendedState = value;
	}

	public boolean startJobInSuspendedState()
	{
		return startJobInSuspendedState;
	}


}

/*
 * Provides the My Reports tree node, which holds a schedule-view child and tracks saved reports by
 * name. Loading adds a FeatureTreeNode whose ViewSchedulesPanel is created in initantiateFeature
 * with a saved-reports schedule context tied to this node. That child is added only when the
 * old-schedule-view preference is off. getSchedules fetches saved-report tasks from the server;
 * fechData turns each one into a SavedReportNode child plus a name-to-task entry that
 * containsReport checks. The New Report menu item opens a chooser dialog on a pooled thread.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.NewReportChooserDialog1;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.GetTaskListReq;
import telnerex.msgs.TMMsg.GetTaskListResp;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.CommObserver;
import telnerex.net.ObserverEx;
import telnerex.net.ScheduleViewParser;
import telnerex.net.XMLServerObject;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleContext;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.ViewSchedulesPanel;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;

@Singleton
public class MySavedReportsNode extends CommNetTreeNode implements ObserverEx {

	private List<TaskInfo> allSchedules;
	ScheduleViewParser parser = null;
	/**
	 * Static reference set by the constructor to the most recently built instance.
	 */
	private static MySavedReportsNode self;

	private String confirmMessage = null;


	Hashtable<String, Hashtable<String, CommObserver>> hashTable = new Hashtable<String, Hashtable<String, CommObserver>>();;
	private IContext context;

	public MySavedReportsNode(IContext context) {
		super(context, TreenodeStringBank.My_Reports.getI18n(), true);
		this.context = context;
		setTreeIcon(ImageManager.getInstance().getIcon("myReportsIcon"));
		allSchedules = new ArrayList<TaskInfo>();
		MySavedReportsNode.self = this;
	}

	public static MySavedReportsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(MySavedReportsNode.class);
	}

	public Hashtable<String, Hashtable<String, CommObserver>> getHashtableData() {
		return hashTable;
	}



	/**
	 * Adds the same child as loadChildren. Any exception, including one from UserPreferences, is
	 * printed and the child is skipped.
	 */
	public synchronized void loadSchedules()
	{
		try {
			if (!UserPreferences.instance().isOldViewSchedule()) {
				this.add(new FeatureTreeNode(getContext(), ScheduleStringBank.schedulePolicy.getI18n(), ViewSchedulesPanel.class)
					{
						@Override
						protected Feature initantiateFeature() {
							return new ViewSchedulesPanel(
									ScheduleContext.createSavedReportsContext(MySavedReportsNode.this));
						}
						
					});
			}	
		} catch (Exception e) {
			System.out.println("Exception occurred : " + e);
		}
	}

	/**
	 * Created on first use and reused after that.
	 */
	private ScheduleViewParser getParser() {

		if (parser == null)
			parser = new ScheduleViewParser();
		return parser;
	}


	public void loadChildren() {
        try {
    		if (!UserPreferences.instance().isOldViewSchedule()) {
    			this.add(new FeatureTreeNode(getContext(), ScheduleStringBank.schedulePolicy.getI18n(), ViewSchedulesPanel.class)
    				{
						@Override
						protected Feature initantiateFeature() {
							return new ViewSchedulesPanel(
									ScheduleContext.createSavedReportsContext(MySavedReportsNode.this));
						}
    				});
    		}
        } catch (Exception e) {
        	System.out.println("Exception occurred : " + e);
        }
	}


	public void loadFromServer()
	{
		loadSchedules();
	}
	
	@Override
	public void refresh()
	{
		refresh(null);
	}

	public void refresh(Object arg)
	{
		reloadChildren();
	}

	/**
	 * Runs on a new thread: if the node has rows, they are removed and the node is marked virgin,
	 * then loadFromServer adds the schedule child again.
	 */
	public void reloadData() {
		// First delete the existing ones from the Tree.
		// Then read the entries from the server, and add to the Tree.

		new Thread(new Runnable() {
			public void run() {
				if (getRowCount() > 0) {
					removeAll();
					setVirgin(true);
				}
				loadFromServer();
			}
		}).start();
	}
	/**
	 * Resolved once when the class loads, and shared by the popup list and menuAction.
	 */
	private static final String NEW_REPORT= TreenodeStringBank.New_Report.getI18n();
	private static final String[] popupStrings= {
		NEW_REPORT
	};
	@Override
	public String[] getPopupStrings()
	{
		return popupStrings;
	}

	@Override
	public void menuAction(String actionCmd)
	{
		// Any other command is passed to the superclass.
		if (actionCmd.equalsIgnoreCase(NEW_REPORT))
		{
			newReport();
		}
		else
			super.menuAction(actionCmd);
	}
	private void newReport ()
	{
		// The dialog is built on a shared pool thread. The cursor is busy only while the dialog is
		// constructed and is reset before it is shown.
		ThreadPoolManager.runJobInSharedInstance(
				new Runnable()
				{

					public void run()
					{					
						BaseFrame.instance().setFullBusyCursor();
						NewReportChooserDialog1 dialog = new NewReportChooserDialog1(context, null);
						BaseFrame.instance().resetFullBusyCursor();
						dialog.setVisible(true);					
					}
					
				});
		

	}

	public void update(java.util.Observable o, Object arg) {

	}

	// Returns true if the table contains the savedreport
	public boolean containsReport(String reportName) {

		return savedReportsByName.containsKey(reportName);
	}



	/**
	 * set confirm message
	 */

	public void setConfirmReportMessage(String message) {

		confirmMessage = message;
	}

	// Returns the saved reports.
	Hashtable<String, CVTask> savedReportsByName = new Hashtable<String, CVTask>();
	/**
	 * Sends the request synchronously through XMLServerObject and casts the reply. The filter's
	 * entity is read and set back while the saved-reports flag is turned on. A RemoteException
	 * passes to the caller.
	 */
	public  List<TaskInfo> getSchedules() throws RemoteException{

			GetTaskListReq newRequest = new GetTaskListReq();
			GenericEntity entity = newRequest.getFilter().getEntity();
			newRequest.getFilter().setSavedReports(true);
			newRequest.getFilter().setEntity(entity);
			
			return ((GetTaskListResp)XMLServerObject.getInstance(getContext()).requestServer(newRequest)).getTaskDetail();			
	

	}


	/**
	 * Replaces the name map and the schedule list, then adds a child for each task of type
	 * SAVED_REPORT. Other task types are still wrapped in a CVTask but are skipped.
	 */
	public void fechData(List<TaskInfo> allSchedules) {

		savedReportsByName.clear();
		this.allSchedules=allSchedules;
		int i=0;
		if(allSchedules.size()!=0){
			for (TaskInfo info : this.allSchedules) {					
			
				CVTask task = new CVTask(getContext(), info);
				String taskName = task.getJob().getSubTask().getSubTaskName();
			
				if (info.getTask().getTaskType() == TaskType.SAVED_REPORT ) {
				
					SavedReportNode node = null;
					// Null or blank names fall back to the REPORT_1 text plus i, which counts
					// saved-report nodes added so far, named or not. For example, a named report
					// followed by an unnamed one gives the unnamed one suffix 1.
					if (taskName != null && taskName.trim().length() != 0) {
						node = new SavedReportNode(taskName,task);
					} else {
						node = new SavedReportNode(StringBank.REPORT_1.getI18n() + i,task);
					}
					this.addLogicalChild(node);
					// Keyed by the node's name: a later report with the same name replaces the map
					// entry, though both nodes are added.
					savedReportsByName.put(node.getIdNameItem().getName(), task);
					i++;
				}
			}
	}
	}
}

/*
 * Stands for one saved report schedule in the reports tree and runs its popup actions. A node is
 * built either from a schedule row (ScheduleViewItem) or from a CVTask. When it is added under a
 * MySavedReportsNode it counts as the user's own report, which decides its menu and property
 * columns. Delete confirms, then passes the schedule row to the GUI server. View and Edit fill in
 * the task from the CommServe and open the TaskDialog.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.GetTaskDetailReq;
import telnerex.msgs.TMMsg.GetTaskDetailResp;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.net.XMLServerObject;
import telnerex.newreports.ReportsUtil;
import telnerex.newreports.treenode.GetReportPanelInterface;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

public class SavedReportNode extends CommNetTreeNode
{
	/**
	 * Built per instance from the localized text, and compared case-insensitively in menuAction.
	 */
	private final String	DELETE_STR	= StringBank.DELETE.getI18n();
	
	private Hashtable		hashTable;
	
	private Observable		messageQueue;
	private Object			message;
	
	private static final String	EDIT	= TreenodeStringBank.Edit666.getI18n();
	private static final String	VIEW	= TreenodeStringBank.View666.getI18n();
	private static final String	RUN		= StringBank.RUN_1.getI18n();
	/**
	 * The user's own reports offer Run, Edit and Delete, while other reports offer only Run and
	 * View.
	 */
	private final String[]			aPopupString	= { RUN, "", EDIT, "", DELETE_STR };
	private final String[]			otherPopupString	= { RUN, "", VIEW };
	private boolean			m_isMyReport	= false;
	private ScheduleViewItem	m_schViewItem	= null;
	private CVTask				m_cvtask	= null;
	
	GetReportPanelInterface reportInterface = null;
	/**
	 * Static, so one template name is shared by every SavedReportNode.
	 */
	private static String RptTemplateName;
	
	/**
	 * This constructor leaves m_cvtask null; View and Edit make it from the task id of the
	 * schedule's report.
	 */
	public SavedReportNode(IContext context, String sName, Observable msgQ, Object message, ScheduleViewItem item)
	{
		super(context, sName);
		setTreeIcon(ImageManager.getInstance().getIcon("reportViewerIcon12"));
		this.messageQueue = msgQ;
		this.message = message;
		m_schViewItem = item;
		if(reportInterface == null)
		{
		}
	}

	public SavedReportNode(String sName, CVTask cvtask)
	{
		super(cvtask.getContext(), sName);
		setTreeIcon(ImageManager.getInstance().getIcon("reportViewerIcon12"));
		m_cvtask = cvtask;
		if(reportInterface == null)
		{
			// setReportInterface must run before getReportPanelInterface, since the interface is
			// handed over through ReportsUtil.
			ReportsUtil.setReportInterface(m_cvtask.getContext(), m_cvtask.getReportOption().getCommonOpt().getReportType());
			reportInterface = ReportsUtil.getReportPanelInterface();
		}
	}

	@Override
	public void nodeBeingAdded(CommNetTreeNode parent)
	{
		// Ownership is fixed by the parent at insertion time, and until then m_isMyReport stays
		// false.
		if(parent instanceof MySavedReportsNode)
		{
			m_isMyReport = true;
		}
		// Runs after m_isMyReport is set so the owner column is dropped for the user's own
		// reports.
		updateProperties();
	}

	public void updateProperties()
	{
        if(properties != null)
        {
            // Cleared first, so a second call rebuilds the values instead of appending more.
            properties.clear();
            properties.add(this.toString());
            properties.add("");
            // Reports outside MySavedReportsNode must have a ScheduleViewItem, as the first
            // constructor gives, to supply the owner's name.
            if(!m_isMyReport)
                properties.add(m_schViewItem.getOwner().getName());
        }
	}

	@Override
	public String[] getPopupStrings()
	{
		if(m_isMyReport)
		{
			return aPopupString;
		}
		else
		{
			return otherPopupString;
		}
	}

	@Override
	public final String getDefaultString()
	{
		return EDIT;
	}

	@Override
	public void menuAction(String menustr)
	{
		if(menustr.equalsIgnoreCase(DELETE_STR))
		{
			Object[] arObjs = { this.toString() };
			// A reply of 1 ends the delete before anything is sent.
			if(1 == Utilities.showYesNoMessage(MessageFormat.format(TreenodeStringBank.Are_you_sure_you_want_to_delete_Report_1110012139.getI18n(), arObjs), StringBank.CONFIRM_DELETE.getI18n()))
			{
				return;
			}
			// The confirm message is set on MySavedReportsNode before the delete request goes out.
			MySavedReportsNode.instance(getContext()).setConfirmReportMessage(DELETE_STR);
			deleteSelectedNode();
		}
		else if(menustr.equalsIgnoreCase(VIEW) || menustr.equalsIgnoreCase(EDIT))
		{
			if(m_cvtask == null)
			{
				// a row of the old schedule list (Other Reports) holds its task's id only: the task of
				// that id, which loadDetails reads whole
				m_cvtask = new CVTask(getContext(), null);
				m_cvtask.getTask().setTaskId(m_schViewItem.getTaskItem().getTaskId());
			}
			// View and Edit take the same path; the dialog is shown on the task after loadDetails
			// has filled it in.
			loadDetails(m_cvtask);
			TaskDialog.showDialog(m_cvtask);
		}
		else if(menustr.equalsIgnoreCase(RUN))
		{
			runSavedReport();
		}
	}

	private void deleteSelectedNode()
	{
		Vector vItems = new Vector();
		// The parent must be a MySavedReportsNode. Its data holds a table of ScheduleViewItems
		// keyed by the report's name.
		hashTable = (Hashtable) ((MySavedReportsNode) getParent()).getHashtableData().get(StringBank.TABLE_1);
		ScheduleViewItem inItem = (ScheduleViewItem) hashTable.get(this.getIdNameItem().getName());
		if(inItem != null)
		{
			if(inItem.getTaskItem() == null)
			{
				// A row without its task loads it before being sent.
				inItem.loadTask();
			}
			inItem.setMode(2);
			vItems.add(inItem);
		}
		// Nothing is sent when no row of this name is in the table.
		if(vItems.size()>0)
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setScheduleOperation(vItems, (MySavedReportsNode)getParent());
	}

	public ScheduleViewItem getScheduleViewItem()
	{
		return m_schViewItem;
	}
	
	private void runSavedReport()
	{
		// Running sets only the request status message.
		RuntimeContext.setRequestStatusMessage();
	}
	
	public boolean isMyReport()
	{
		return m_isMyReport;
	}

	public static String getReportTemplateName()
	{
		return RptTemplateName;
	}

	public static void setReportTemplateName(String rptName)
	{
		RptTemplateName = rptName;
	}
	
	protected void loadDetails(CVTask cvt) {
		XMLServerObject s = XMLServerObject.getInstance(getContext());
		GetTaskDetailReq req = new GetTaskDetailReq();
		req.setTaskId(cvt.getTask().getTaskId());
		
		GetTaskDetailResp resp = null;
		try {
			// A RemoteException is printed and leaves resp null, so the task is returned
			// unchanged.
			resp = (GetTaskDetailResp) s.requestServer(req);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resp == null)
			return;
		if(cvt.getTaskInfo().getSubTasks().isEmpty())
		{
			// a task known by its id alone: the task and its sub tasks as the CommServe holds them
			cvt.getTaskInfo().setTask(resp.getTaskInfo().getTask());
			cvt.getTaskInfo().getSubTasks().addAll(resp.getTaskInfo().getSubTasks());
		}
		
		// The sub task whose id equals the job's sub task id gives the job its options. For
		// example, with job sub task 7 and sub tasks 5 and 7 in the response, the options of 7 are
		// used.
		List<SubTaskInfo> subTasks = (List<SubTaskInfo>) (List) resp.getTaskInfo().getSubTasks();
		for(SubTaskInfo sti : subTasks) {
			if(sti.getSubTask().getSubTaskId() == cvt.getJob().getSubTask().getSubTaskId())
				cvt.getJob().setOptions(sti.getOptions());
		}
	}
}

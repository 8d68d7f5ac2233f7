/*
 * Fetches the tasks of one schedule context from the server off the event thread, then on the
 * event thread filters them by the kind of context and fills the table. The list `tasks` and the
 * table model are rebuilt together, so row i of the model is always the CVTask at index i. Popup
 * commands either create a new schedule policy or edit the selected row's task. Each goes through
 * a task dialog that requires a schedule, and the table reloads after a successful submit.
 */
package telnerex.schedule;

import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.TableFeature;
import telnerex.cte.component.table.MyPopupMenu;
import telnerex.cte.util.Logger;
import telnerex.msgs.TMMsg.GetTaskListReq;
import telnerex.msgs.TMMsg.GetTaskListResp;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.schedule.common.TaskDialog;
import telnerex.sys.ThreadPoolManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The tasks of a schedule context in a table: one row per sub task (name, task type, operation,
 * schedule). Schedule policies can be added and any row edited; the change is saved to the server.
 */
public class ViewSchedulesPanel extends TableFeature {

	/**
	 * actionPerformed matches the command text against this localised string, so the popup entry
	 * and the check share one value.
	 */
	public static final String EDIT = ScheduleStringBank.Edit.getI18n();

	private final ScheduleContext scheduleContext;
	/**
	 * Holds one CVTask per model row, in row order; actionPerformed indexes it with a model row
	 * number, so it must never be changed apart from the model.
	 */
	private final List<CVTask> tasks = new ArrayList<CVTask>();
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { ScheduleStringBank.Name.getI18n(),
			ScheduleStringBank.Task_Type.getI18n(), ScheduleStringBank.Operation.getI18n(), ScheduleStringBank.Schedule.getI18n() }, 0) {
		private static final long serialVersionUID = 1L;

		// No cell can be edited in place; changes go only through the task dialog.
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private final JTable table = new JTable(model);

	public ViewSchedulesPanel(ScheduleContext scheduleContext) {
		super(Feature.FeatureType.SCHEDULE_SUMMERY, scheduleContext.getTitle(), null);
		this.scheduleContext = scheduleContext;
		// Single selection keeps EDIT acting on exactly one row.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.addMouseListener(new MouseAdapter() {
			// Both press and release are checked because Swing reports the popup trigger on press
			// on some platforms and on release on others.
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}
		});
	}

	/** Shows the popup commands on the row right-clicked, which it selects; each runs off the event thread, as a tree node's. */
	private void popup(MouseEvent e) {
		// rowAtPoint gives -1 for a click below the last row, which shows no menu.
		int row = table.rowAtPoint(e.getPoint());
		if (!e.isPopupTrigger() || row < 0)
			return;
		// The clicked row is selected first because actionPerformed reads the selection rather
		// than the click point.
		table.setRowSelectionInterval(row, row);
		new MyPopupMenu(getPopupStrings(), command -> ThreadPoolManager.runJobInSharedInstance(() -> actionPerformed(command)))
				.show(table, e.getX(), e.getY());
	}

	public ScheduleContext getScheduleContext() {
		return scheduleContext;
	}

	public Component createFeatureUI() {
		return new JScrollPane(table);
	}

	public void refresh() {
		loadFeature();
	}

	/** Asks the server for the context's tasks in the background and shows them. */
	public void loadFeature() {
		// The server request runs on the shared pool, and showTasks is posted back with
		// invokeLater, so the model and `tasks` are only touched on the event thread.
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				final List<TaskInfo> infos = fetchTasks();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						showTasks(infos);
					}
				});
			}
		});
	}

	/**
	 * Sets the entity filter only when the context has one, and asks for saved reports only in
	 * that context. A RemoteException, or a response that is not a GetTaskListResp (null
	 * included), yields an empty list, which clears the table.
	 */
	private List<TaskInfo> fetchTasks() {
		GetTaskListReq req = new GetTaskListReq();
		if (scheduleContext.getEntity() != null) {
			req.getFilter().setEntity(scheduleContext.getEntity());
		}
		if (scheduleContext.isSavedReports()) {
			req.getFilter().setSavedReports(true);
		}
		try {
			Object resp = XMLServerObject.getInstance(scheduleContext.getContext()).requestServer(req);
			if (resp instanceof GetTaskListResp) {
				return ((GetTaskListResp) resp).getTaskDetail();
			}
		} catch (RemoteException e) {
			Logger.instance().println(new Object[] { "ViewSchedulesPanel: task list failed: " + e.getMessage() });
		}
		return new ArrayList<TaskInfo>();
	}

	/**
	 * A schedule policy context shows only SCHEDULE_POLICY tasks and a saved report context shows
	 * only SAVED_REPORT tasks. Any other context shows every type but SAVED_REPORT, including a
	 * null type, since null != SAVED_REPORT.
	 */
	private boolean belongsHere(TaskInfo info) {
		TaskType type = info.getTask().getTaskType();
		if (scheduleContext.isSchedulePolicies()) {
			return type == TaskType.SCHEDULE_POLICY;
		}
		if (scheduleContext.isSavedReports()) {
			return type == TaskType.SAVED_REPORT;
		}
		return type != TaskType.SAVED_REPORT;
	}

	private void showTasks(List<TaskInfo> infos) {
		// Both are cleared together to keep row i and tasks[i] aligned.
		tasks.clear();
		model.setRowCount(0);
		for (TaskInfo info : infos) {
			if (!belongsHere(info)) {
				continue;
			}
			for (SubTaskInfo sub : info.getSubTasks()) {
				// Each sub task gets its own CVTask built on the same shared TaskInfo, so a task
				// with three sub tasks gives three rows.
				CVTask task = new CVTask(scheduleContext.getContext(), info, (telnerex.bizdata.appgroup.IGroupContext) null, sub);
				tasks.add(task);
				Object type = info.getTask().getTaskType();
				Object operation = sub.getSubTask().getOperationType();
				// A null task type or operation is shown as an empty cell instead of the text
				// "null".
				model.addRow(new Object[] { task.toString(), type == null ? "" : type.toString(),
						operation == null ? "" : operation.toString(), SchedulePattern.getDisplayString(sub.getPattern(), task) });
			}
		}
	}

	/** Schedule policies can be added; every list can edit the selected task. */
	public String[] getPopupStrings() {
		return scheduleContext.isSchedulePolicies() ? new String[] { TableFeature.ADD, EDIT } : new String[] { EDIT };
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		CVTask task = null;
		// ADD is honoured only for schedule policies, matching getPopupStrings. The new task is
		// preset as a data protection schedule policy before the dialog opens.
		if (TableFeature.ADD.equals(command) && scheduleContext.isSchedulePolicies()) {
			task = CommonTaskUtil.createTask(scheduleContext.getContext(), null);
			task.getTask().setTaskType(TaskType.SCHEDULE_POLICY);
			task.getTask().setPolicyType(PolicyType.DATA_PROTECTION);
		} else if (EDIT.equals(command) && table.getSelectedRow() >= 0) {
			// The view row is converted to a model row, which is also the index into `tasks`.
			task = tasks.get(table.convertRowIndexToModel(table.getSelectedRow()));
			task.setEditing(true);
		}
		// createFactory(task, false) disables run now, so the task must be scheduled and named.
		// Submitting happens only after OK, and the reload happens only when submitting succeeds.
		if (task != null && TaskDialog.showDialog(TaskPanelFactory.createFactory(task, false)) == TaskDialog.OK
				&& CommonTaskUtil.submitTask(task)) {
			loadFeature();
		}
	}

}

/*
 * Holds the schedules of one tree node as table rows for the old scheduler's view. reloadData
 * fetches them on a daemon thread, waits for the parser's reply, registers this model as each
 * schedule's update listener and hands the rows to the event thread. There, load replaces the full
 * list, rebuilds the job type choices and tells the count listeners. The full list (all) and the
 * shown rows (data) hold the same row objects. applyFilter rebuilds data from all with the task
 * type, client and faulty filters, so each filter change and each removal keeps both lists in
 * step.
 */
package telnerex.table;

import telnerex.components.StringBank;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.net.LongIdNameItem;
import telnerex.net.ScheduleViewParser;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.ScheduleDataVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

/**
 * The schedules of an entity (old scheduler): one row (a ScheduleDataVector) per schedule, with
 * its policy, job, entity, pattern, next run, alert and state. reloadData asks the CommServe for
 * the schedules of the filter node; setFilter and setFaultySchedules narrow what is shown.
 */
public class JobViewTableModel extends NTableModel implements ScheduleViewItem.ScheduleUpdateListener {
	private static final long serialVersionUID = 1L;

	/**
	 * The alert header is also the key setValueAt uses to find the alert column, so it must stay
	 * the same string that columns() adds.
	 */
	public static final String ALERT = TableStringBank.Alert.getI18n();

	/** Told the number of schedules shown after each load. */
	public interface SetScheduleCountInterface {
		public void setNumberOfSchedules(int scheduleCount);
	}

	/** The schedule policy cell: the policy id (0: none) and the name shown. */
	public static class IntegerWrapper implements Comparable<IntegerWrapper> {
		private final int value;
		private final String name;

		public IntegerWrapper(int value, String name) {
			this.value = value;
			// A null name becomes empty, so compareTo and toString never meet null.
			this.name = name == null ? "" : name;
		}

		public int intValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		/**
		 * Ordering goes by the shown name only, so two policies with the same name sort as equal
		 * whatever their ids.
		 */
		public int compareTo(IntegerWrapper other) {
			return name.compareTo(other.name);
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private final CommNetTreeNode filterNode;
	/**
	 * Every loaded row, unfiltered. data holds the subset shown, made of the same objects, so a
	 * removal can find a row in both lists.
	 */
	private final List<ScheduleDataVector> all = new ArrayList<ScheduleDataVector>();
	private final List<SetScheduleCountInterface> countListeners = new ArrayList<SetScheduleCountInterface>();
	/**
	 * Filled by load with one representative task for each distinct task type.
	 */
	private final DefaultComboBoxModel jobTypes = new DefaultComboBoxModel();
	/**
	 * 0 means no task type filter, and a null clientFilter means no client filter.
	 */
	private int taskTypeFilter;
	private String clientFilter;
	private boolean faultyOnly;
	private NTable table;

	public JobViewTableModel(CommNetTreeNode filterNode) {
		// The rows start empty, and nothing is shown until the result of reloadData arrives.
		super(columns(), new Vector());
		this.filterNode = filterNode;
	}

	private static Vector columns() {
		Vector names = new Vector();
		names.add(TableStringBank.Schedule_Policy.getI18n());
		names.add(StringBank.JOB.getI18n());
		names.add(TableStringBank.Client.getI18n());
		names.add(TableStringBank.Agent.getI18n());
		names.add(TableStringBank.Instance.getI18n());
		names.add(TableStringBank.Backup_Set.getI18n());
		names.add(TableStringBank.Subclient.getI18n());
		names.add(TableStringBank.Schedule_Pattern.getI18n());
		names.add(TableStringBank.Next_Run_Time.getI18n());
		names.add(ALERT);
		names.add(TableStringBank.Enabled.getI18n());
		return names;
	}

	/** @return The model index of the column with the given header, -1 when none. */
	public int getColumnIndex(String name) {
		// Looks in the inherited header list, so getColumnIndex(ALERT) answers 9 with the columns
		// built here.
		return columnNames.indexOf(name);
	}

	@Override
	public Object getValueAt(int row, int column) {
		// row is a model index into the filtered rows (data), not into all.
		ScheduleViewItem s = ((ScheduleDataVector) data.get(row)).getScheduleViewItem();
		TaskItem task = s.getTaskItem();
		switch (column) {
		case 0:
			// A schedule with a template shows the template's id and name. Otherwise it shows id 0
			// with the task's name, or an empty name when there is no task.
			return task != null && task.getTemplateItem() != null
					? new IntegerWrapper(task.getTemplateItem().templateIdName.getId(), task.getTemplateItem().toString())
					: new IntegerWrapper(0, task != null ? task.getName() : null); // the name its Edit shows (an update install's getTaskName is empty)
		case 1:
			return task;
		case 2:
			return s.getClient();
		case 3:
			return s.getAppType();
		case 4:
			return s.getInstance();
		case 5:
			return s.getBackupSet();
		case 6:
			return s.getSubclient();
		case 7:
			return s.getPattern();
		case 8:
			return s.getNextScheduleTime();
		case 9:
			return s.getAlertName();
		// Column 10 (Enabled) and any index past it end up here.
		default:
			return s.isEnabledString();
		}
	}

	/** The alert column takes the schedule's new alert; the other cells come from the schedule. */
	@Override
	public void setValueAt(Object value, int row, int column) {
		// Other columns, and values of other types on the alert column, are ignored and fire no
		// event.
		if (column == getColumnIndex(ALERT) && (value == null || value instanceof LongIdNameItem)) {
			((ScheduleDataVector) data.get(row)).getScheduleViewItem().setAlert((LongIdNameItem) value);
			fireTableCellUpdated(row, column);
		}
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return Object.class;
	}

	public void setTableHandle(NTable table) {
		this.table = table;
	}

	public NTable getTableHandle() {
		return table;
	}

	public void addScheduleCountListener(SetScheduleCountInterface listener) {
		countListeners.add(listener);
	}

	/** @return One task per job type of the schedules loaded, for the job type filter. */
	public DefaultComboBoxModel getJobTypeModel() {
		return jobTypes;
	}

	/** Shows the schedules of the task type (0: all) and of the client (null: all). */
	public void setFilter(int taskType, String client) {
		taskTypeFilter = taskType;
		clientFilter = client;
		applyFilter();
	}

	/** @param faultyOnly Whether only the schedules whose client is gone are shown. */
	public void setFaultySchedules(boolean faultyOnly) {
		this.faultyOnly = faultyOnly;
		applyFilter();
	}

	private void applyFilter() {
		data.clear();
		for (ScheduleDataVector row : all) {
			ScheduleViewItem s = row.getScheduleViewItem();
			// A non-zero task type filter drops schedules that have no task. Example: filter 3
			// with a null client and faultyOnly false keeps exactly the rows whose task type is 3.
			if ((taskTypeFilter == 0 || (s.getTaskItem() != null && s.getTaskItem().getTaskType() == taskTypeFilter))
					&& (clientFilter == null || clientFilter.equals(s.getClient()))
					&& (!faultyOnly || s.isClientDeleted())) {
				data.add(row);
			}
		}
		fireTableDataChanged();
	}

	/** Asks the CommServe for the schedules again (off the event thread) and shows them. */
	public void reloadData() {
		Thread loader = new Thread("Schedules") {
			@Override
			public void run() {
				final ScheduleViewParser parser = new ScheduleViewParser();
				// wait releases the parser's monitor. Because that monitor is taken before the
				// request is sent, a notify on the parser cannot come before this thread is
				// waiting.
				synchronized (parser) {
					// no filter node (the CommCell's View Schedules): the schedules of the whole CommCell
					CommNetTreeNode node = filterNode != null ? filterNode
							: CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext());
					int seq = CommCellRuntimeContext.instance(node.getContext()).getGUIServer().getSchedules(node, 0, parser);
					parser.setCurrentSeqNo(seq);
					try {
						parser.wait();
					} catch (InterruptedException e) {
						Logger.instance().println(new Object[] { "Schedule load interrupted: ", e });
						// An interrupted load returns without touching the model, so the rows
						// already shown stay as they were.
						return;
					}
				}
				final List<ScheduleDataVector> rows = new ArrayList<ScheduleDataVector>();
				for (Object o : parser.getData()) {
					// Each loaded schedule reports its changes to this model, which answers with a
					// full reload.
					if (o instanceof ScheduleViewItem) {
						((ScheduleViewItem) o).addUpdateListener(JobViewTableModel.this);
						rows.add(new ScheduleDataVector((ScheduleViewItem) o));
					}
				}
				// The rows are built here, off the event thread. Only load, which runs on the
				// event thread, changes all, data and jobTypes.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						load(rows);
					}
				});
			}
		};
		// A daemon thread, so a reply that never comes does not keep the JVM from exiting.
		loader.setDaemon(true);
		loader.start();
	}

	private void load(List<ScheduleDataVector> rows) {
		all.clear();
		all.addAll(rows);
		jobTypes.removeAllElements();
		List<Integer> types = new ArrayList<Integer>();
		for (ScheduleDataVector row : rows) {
			TaskItem task = row.getScheduleViewItem().getTaskItem();
			// The first task seen of each type stands for that type, and later tasks of the same
			// type are skipped.
			if (task != null && !types.contains(task.getTaskType())) {
				types.add(task.getTaskType());
				jobTypes.addElement(task);
			}
		}
		applyFilter();
		for (SetScheduleCountInterface listener : countListeners) {
			// Listeners get the count after filtering, which is lower than the loaded count while
			// a filter is set.
			listener.setNumberOfSchedules(getRowCount());
		}
	}

	/** Removes the rows (model indexes) from the table. */
	public void removeRows(int[] rows) {
		onEventThread(() -> {
			int[] sorted = rows.clone();
			java.util.Arrays.sort(sorted);
			// Removing from the highest index down keeps the lower indexes valid. Example: rows
			// {3,1} sort to {1,3}, so index 3 goes first, then 1. Indexes outside data are
			// skipped.
			for (int i = sorted.length - 1; i >= 0; i--) {
				if (sorted[i] >= 0 && sorted[i] < data.size()) {
					// The row object removed from the shown list is then dropped from all as well.
					all.remove(data.remove(sorted[i]));
				}
			}
			fireTableDataChanged();
		});
	}

	/** Removes every schedule of the task from the loaded schedules. */
	public void removeDeletedRow(int taskId) {
		onEventThread(() -> {
			// Runs backward over all so removals keep the remaining indexes valid.
			// data.remove(Object) also drops the row from the shown list when it is shown.
			for (int i = all.size() - 1; i >= 0; i--) {
				if (all.get(i).getScheduleViewItem().getTaskId() == taskId) {
					data.remove(all.remove(i));
				}
			}
			fireTableDataChanged();
		});
	}

	/** Shows the changed state (enabled, disabled) of the schedules given. */
	public void updateCorrespondingSchedules(Vector schedules) {
		// Both update callbacks answer with a full reload from the server.
		reloadData();
	}

	/** Shows the schedules again, as the CommServe now has them, after one changed. */
	public void updateScheduleView(ScheduleViewItem item) {
		reloadData();
	}
}

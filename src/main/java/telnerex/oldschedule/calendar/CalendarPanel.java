package telnerex.oldschedule.calendar;

import telnerex.client.ClientNode;
import telnerex.cte.component.calender.HourChooser;
import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;
import telnerex.net.ScheduleViewParser;
import telnerex.oldschedule.AdminTaskItem;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.ScheduleViewerDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The schedules of a month: a calendar of the month whose days list the runs (DP: data
 * protection, DR: data recovery, Admins: administrative), or a list of the runs. The schedules
 * of the chosen clients (all when none are given) are asked from the CommServe; the job type bits
 * (1 backup, 2 restore, 4 administrative) choose which are shown.
 */
public class CalendarPanel extends JPanel {

	private static final String MONTHLY = "monthly";
	private static final String LIST = "list";

	private final ScheduleViewerDialog dialog;
	private final GregorianCalendar month = new GregorianCalendar();
	private final int jobTypes;
	private final Vector clients;
	private final List<ScheduleViewItem> schedules = new ArrayList<ScheduleViewItem>();
	private final List<Run> runs = new ArrayList<Run>();
	private final JLabel monthLabel = new JLabel();
	private final MonthModel monthModel = new MonthModel();
	private final RunModel runModel = new RunModel();
	private final CardLayout cards = new CardLayout();
	private final JPanel views = new JPanel(cards);

	public CalendarPanel(ScheduleViewerDialog dialog, Calendar calendar, int jobTypes, Vector clients) {
		super(new BorderLayout(0, 5));
		this.dialog = dialog;
		this.jobTypes = jobTypes;
		this.clients = clients;
		// clear() drops the time fields, so month is midnight of the first day; firstColumn relies
		// on it being the 1st.
		month.clear();
		month.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);

		JButton previous = new JButton("<");
		JButton next = new JButton(">");
		// Moving the month recomputes the runs from the schedules already loaded, without asking
		// the CommServe again.
		previous.addActionListener(e -> moveMonth(-1));
		next.addActionListener(e -> moveMonth(1));
		final JComboBox view = new JComboBox(new String[] { OldscheduleStringBank.Monthly_Calendar.getI18n(), OldscheduleStringBank.List_of_Runs.getI18n() });
		view.addActionListener(e -> {
			boolean monthly = view.getSelectedIndex() == 0;
			cards.show(views, monthly ? MONTHLY : LIST);
			this.dialog.setMonthlyCalendarModelSelected(monthly);
		});
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(previous);
		top.add(monthLabel);
		top.add(next);
		top.add(view);

		JTable monthTable = new JTable(monthModel);
		// Tall rows leave room for several runs under the day number.
		monthTable.setRowHeight(80);
		monthTable.getTableHeader().setReorderingAllowed(false);
		monthTable.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
				// Passes "" so the default renderer sets no text; the value is set as HTML below.
				super.getTableCellRendererComponent(table, "", selected, focus, row, column);
				setVerticalAlignment(TOP);
				setText(value == null ? "" : "<html>" + value + "</html>");
				return this;
			}
		});
		JTable runTable = new JTable(runModel);
		// Sorting compares the shown strings, so dates and times sort as text.
		runTable.setAutoCreateRowSorter(true);
		views.add(new JScrollPane(monthTable), MONTHLY);
		views.add(new JScrollPane(runTable), LIST);
		add(top, BorderLayout.NORTH);
		add(views, BorderLayout.CENTER);
		setPreferredSize(new java.awt.Dimension(750, 560));
		// The month label and an empty grid show at once; refresh fills in the runs when the
		// schedules arrive.
		showMonth();
		refresh();
	}

	/** Asks the CommServe for the schedules again, off the event thread, and shows the month. */
	public void refresh() {
		// Loading runs off the event thread, and as a daemon so it does not keep the JVM alive;
		// the schedules are replaced only on the event thread.
		Thread loader = new Thread("Schedule calendar") {
			@Override
			public void run() {
				final List<ScheduleViewItem> loaded = load();
				SwingUtilities.invokeLater(() -> {
					schedules.clear();
					schedules.addAll(loaded);
					showMonth();
				});
			}
		};
		loader.setDaemon(true);
		loader.start();
	}

	private List<ScheduleViewItem> load() {
		List<CommNetTreeNode> nodes = new ArrayList<CommNetTreeNode>();
		// A null or empty client list means all clients, through the clients node.
		if (clients == null || clients.isEmpty()) {
			nodes.add(ClientsNode.instance(dialog.getContext()));
		} else {
			for (Object client : clients)
				nodes.add(new ClientNode(dialog.getContext(), ((IdNameItem) client).getName(), ((IdNameItem) client).getId()));
		}
		List<ScheduleViewItem> loaded = new ArrayList<ScheduleViewItem>();
		for (CommNetTreeNode node : nodes) {
			ScheduleViewParser parser = new ScheduleViewParser();
			// parser.wait() needs the parser's monitor, so the request is sent while holding it;
			// the thread waits until the parser is notified.
			synchronized (parser) {
				int seq = CommCellRuntimeContext.instance(dialog.getContext()).getGUIServer().getSchedules(node, 0, parser);
				parser.setCurrentSeqNo(seq);
				try {
					parser.wait();
				} catch (InterruptedException e) {
					Logger.instance().println("Schedule load interrupted: ", e);
					// On interruption, the schedules of the nodes already read are kept.
					return loaded;
				}
			}
			for (Object o : parser.getData()) {
				// Keeps a schedule only when its kind's bit is in jobTypes; for example, jobTypes
				// 5 keeps backup and administrative.
				if (o instanceof ScheduleViewItem && (jobTypes & kind((ScheduleViewItem) o)) != 0)
					loaded.add((ScheduleViewItem) o);
			}
		}
		return loaded;
	}

	/** The job type bit of a schedule's task: 4 administrative, 2 restore, else 1 backup. */
	static int kind(ScheduleViewItem item) {
		// Administrative is checked before restore, so a task matching both counts as 4.
		if (item.getTaskItem() instanceof AdminTaskItem)
			return 4;
		if (item.getTaskItem() instanceof RestoreTaskItem)
			return 2;
		return 1;
	}

	private static String kindName(int kind) {
		return kind == 4 ? "Admins" : kind == 2 ? "DR" : "DP";
	}

	private void moveMonth(int months) {
		month.add(Calendar.MONTH, months);
		showMonth();
	}

	/** Works out the runs of the shown month and fills both views. */
	private void showMonth() {
		monthLabel.setText(new DateFormatSymbols().getMonths()[month.get(Calendar.MONTH)] + " " + month.get(Calendar.YEAR));
		runs.clear();
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Runs are ordered by day, then by the order of the schedules.
		for (int d = 1; d <= days; d++) {
			GregorianCalendar day = new GregorianCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH), d);
			for (ScheduleViewItem item : schedules) {
				if (runsOn(item, day))
					runs.add(new Run(day, item));
			}
		}
		monthModel.fireTableDataChanged();
		runModel.fireTableDataChanged();
	}

	/** Whether a schedule's pattern fires on the day (within its start and end dates). */
	static boolean runsOn(ScheduleViewItem item, GregorianCalendar day) {
		int[] v = item.values;
		// Basic type 1 is a single run at the time in v[0]; start and end dates are not checked.
		if (item.getBasicType() == 1)
			return sameDay(ScheduleViewItem.getCalendarTime(v[0]), day);
		// The start is taken at midnight, so a start later in the same day still counts that day.
		if (item.startDate != null && day.before(startOfDay(item.startDate)))
			return false;
		// The end date is checked only when the schedule has one.
		if (item.isEndDateType() && item.endDate != null && day.after(item.endDate))
			return false;
		// Without a start date the count starts at the day itself, so an every-N-days pattern
		// always matches.
		GregorianCalendar start = item.startDate != null ? startOfDay(item.startDate) : day;
		// Sunday is bit 0 through Saturday bit 6; for example, Wednesday gives 1 << 3 = 8.
		int dayBit = 1 << (day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
		switch (item.getBasicType()) {
		case 2: // daily: every N days, or on the days of the mask
			if (v[0] > 0)
				return daysBetween(start, day) % v[0] == 0;
			return (v[1] & dayBit) != 0;
		case 3: // weekly: every N weeks on the days of the mask
			// Weeks are counted between the Sundays that begin them; an interval of 0 is taken as
			// 1.
			return (v[1] & dayBit) != 0 && (daysBetween(weekStart(start), weekStart(day)) / 7) % Math.max(v[0], 1) == 0;
		case 4: // monthly: every N months, on a day or on an occurrence of a weekday
			// For example, a start in month 10 and a day in month 1 of the next year give 12 + 1 -
			// 10 = 3.
			int months = (day.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - start.get(Calendar.MONTH);
			if (months % Math.max(v[0], 1) != 0)
				return false;
			// v[2] is a day of the month; when it is 0, v[3] is the occurrence and v[4] the kind
			// of day.
			return v[2] > 0 ? isDayOfMonth(day, v[2]) : isOccurrence(day, v[3], v[4]);
		case 5: // yearly: in the months of the mask, on a day or an occurrence of a weekday
			// January is bit 0 through December bit 11.
			if ((v[1] & (1 << day.get(Calendar.MONTH))) == 0)
				return false;
			return v[2] > 0 ? isDayOfMonth(day, v[2]) : isOccurrence(day, v[3], v[4]);
		default:
			return false;
		}
	}

	private static GregorianCalendar startOfDay(Calendar c) {
		return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private static long daysBetween(Calendar from, Calendar to) {
		// Rounds rather than truncates, so a 23 or 25 hour day at a daylight saving change still
		// counts as one day.
		return Math.round((startOfDay(to).getTimeInMillis() - startOfDay(from).getTimeInMillis()) / 86400000.0);
	}

	private static GregorianCalendar weekStart(Calendar c) {
		GregorianCalendar s = startOfDay(c);
		// Moves back to Sunday; for example, a Wednesday (4) moves back 3 days.
		s.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - s.get(Calendar.DAY_OF_WEEK));
		return s;
	}

	/** The given day of the month, or the month's last day when it is shorter. */
	private static boolean isDayOfMonth(Calendar day, int dayOfMonth) {
		// For example, day 31 in a 30-day month matches the 30th.
		return day.get(Calendar.DAY_OF_MONTH) == Math.min(dayOfMonth, day.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Whether the day is the occurrence (0 first .. 3 fourth, 4 last) of the kind of day (0 Monday ..
	 * 6 Sunday, 7 weekday, 8 any day, 9 weekend day) in its month.
	 */
	static boolean isOccurrence(Calendar day, int occurrence, int dayKind) {
		List<Integer> matching = new ArrayList<Integer>();
		GregorianCalendar d = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1);
		int last = d.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= last; i++) {
			d.set(Calendar.DAY_OF_MONTH, i);
			int dow = d.get(Calendar.DAY_OF_WEEK);
			boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
			// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday 2 gives 0 and Sunday 1 gives
			// 6.
			int index = (dow + 5) % 7; // Monday 0 .. Sunday 6
			if (dayKind == 8 || dayKind == 7 && !weekend || dayKind == 9 && weekend || dayKind == index)
				matching.add(i);
		}
		if (matching.isEmpty())
			return false;
		// Occurrence 4, or one past the matching days, picks the last match; for example, a fourth
		// Friday asked for in a month with three picks the third.
		int pick = occurrence >= 4 || occurrence >= matching.size() ? matching.get(matching.size() - 1) : matching.get(occurrence);
		return day.get(Calendar.DAY_OF_MONTH) == pick;
	}

	/** One run of a schedule on a day. */
	private static class Run {
		final GregorianCalendar day;
		final ScheduleViewItem item;

		Run(GregorianCalendar day, ScheduleViewItem item) {
			this.day = day;
			this.item = item;
		}

		String time() {
			// A single run takes its time from v[0], any other schedule from v[9].
			return item.getBasicType() == 1 ? ScheduleViewItem.getTime(ScheduleViewItem.getCalendarTime(item.values[0]))
					: ScheduleViewItem.getTime(HourChooser.getCalendar(item.values[9]));
		}

		@Override
		public String toString() {
			return time() + " " + kindName(kind(item)) + ": " + item.getTaskName();
		}
	}

	/** The month as weeks (rows) of days (columns Sunday to Saturday), each cell the day's runs. */
	private class MonthModel extends AbstractTableModel {

		private int firstColumn() {
			return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		}

		@Override
		public int getRowCount() {
			// For example, a 31-day month starting on Saturday (column 6) needs (6 + 31 + 6) / 7 =
			// 6 rows.
			return (firstColumn() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
		}

		@Override
		public int getColumnCount() {
			return 7;
		}

		@Override
		public String getColumnName(int column) {
			// The short weekday array is indexed from Calendar.SUNDAY, which is 1.
			return new DateFormatSymbols().getShortWeekdays()[Calendar.SUNDAY + column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			// For example, with firstColumn 3, row 0 column 3 is day 1 and row 1 column 0 is day
			// 5.
			int dayOfMonth = row * 7 + column - firstColumn() + 1;
			if (dayOfMonth < 1 || dayOfMonth > month.getActualMaximum(Calendar.DAY_OF_MONTH))
				return null;
			StringBuilder text = new StringBuilder("<b>").append(dayOfMonth).append("</b>");
			for (Run run : runs) {
				if (run.day.get(Calendar.DAY_OF_MONTH) == dayOfMonth)
					text.append("<br>").append(run.toString().replace("&", "&amp;").replace("<", "&lt;"));
			}
			return text.toString();
		}
	}

	/** The runs of the month, one per line. */
	private class RunModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			return runs.size();
		}

		@Override
		public int getColumnCount() {
			return 4;
		}

		@Override
		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return OldscheduleStringBank.Date.getI18n();
			case 1:
				return OldscheduleStringBank.Time.getI18n();
			case 2:
				return OldscheduleStringBank.Type.getI18n();
			default:
				return OldscheduleStringBank.Task.getI18n();
			}
		}

		@Override
		public Object getValueAt(int row, int column) {
			Run run = runs.get(row);
			switch (column) {
			case 0:
				return ScheduleViewItem.getDate(run.day);
			case 1:
				return run.time();
			case 2:
				return kindName(kind(run.item));
			default:
				return run.item.getTaskName();
			}
		}
	}
}

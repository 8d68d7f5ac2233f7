package telnerex.table;

import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.JobIdClass;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The rows of the event viewer. applyFilter asks the CommServe for the events of a filter (id =
 * the most events kept, name = the filter clause); the events keep coming on that queue and are
 * added by a cache thread about once a second, held back while paused.
 * <p>
 * Each event of a reply (message type 9) is a run of items: EVENT_FORMATTED_HEADER_ITEM (UTF:
 * severity, event id, job id, event code and CommCell id, tab separated),
 * EVENT_FORMATTED_SOURCE_ITEM (UTF: program and computer, tab separated), EVENT_UTC_TIME_ITEM
 * (int seconds) and EVENT_FORMATTED_MESSAGE_ITEM (UTF description), which ends the event.
 */
public class EventTableModel extends NTableModel implements ObserverEx {
	private static final long serialVersionUID = 1L;

	public static final String SEVERITY = TableStringBank.Severity.getI18n();
	public static final String EVENT_ID = TableStringBank.Event_ID.getI18n();
	public static final String JOB_ID = TableStringBank.Job_ID.getI18n();
	public static final String DATE = TableStringBank.Date.getI18n();
	public static final String PROGRAM = TableStringBank.Program.getI18n();
	public static final String COMPUTER = TableStringBank.Computer.getI18n();
	public static final String EVENT_CODE = TableStringBank.Event_Code.getI18n();
	public static final String DESCRIPTION = TableStringBank.Description.getI18n();
	public static final String COMMCELL = TableStringBank.CommCell.getI18n();

	/**
	 * This is the column order. readItem's row slots 0 to 8 follow it, so reorder both together.
	 */
	private static final TableStringBank[] IDENTIFIERS = { TableStringBank.Severity, TableStringBank.Event_ID,
			TableStringBank.Job_ID, TableStringBank.Date, TableStringBank.Program, TableStringBank.Computer,
			TableStringBank.Event_Code, TableStringBank.Description, TableStringBank.CommCell };

	private final IContext context;
	/**
	 * Filled by the reply thread and drained by the cache thread, under the list's own lock.
	 */
	private final List<Vector> cache = new ArrayList<Vector>();
	private int queueId = -1;
	/**
	 * 200 until a filter with a positive id sets the limit; an id of 0 or less keeps the last
	 * limit.
	 */
	private int maxEvents = 200;
	private boolean receiving;
	/**
	 * Written by the frame and read by the cache thread.
	 */
	private volatile boolean playing = true;
	private volatile Thread cacheThread;
	/**
	 * The event being assembled between its header item and its message item.
	 */
	private Vector pending;
	private IdNameItem filter;

	public EventTableModel(IContext context) {
		super(columnNames(), new Vector());
		this.context = context;
	}

	private static Vector columnNames() {
		Vector names = new Vector();
		for (TableStringBank id : IDENTIFIERS) {
			names.add(id.getI18n());
		}
		return names;
	}

	public IContext getContext() {
		return context;
	}

	/** @return The column headers, in model order. */
	public Vector getColumn() {
		return columnNames;
	}

	/** @return The column's identifier, the same in every language. */
	public Object getColumnIdentifier(int column) {
		return IDENTIFIERS[column].name();
	}

	/** Drops the rows and asks the CommServe for the events of the filter. */
	public synchronized void applyFilter(IdNameItem filter) {
		// The old queue is cancelled first so its events do not mix with those of the new filter.
		turnOffEventsForThisModel();
		this.filter = filter;
		maxEvents = filter.getId() > 0 ? filter.getId() : maxEvents;
		synchronized (cache) {
			cache.clear();
		}
		removeAllRows();
		// Set before the request so that replies arriving at once are read.
		receiving = true;
		// the messages hidden are left out of the events asked for, apart from the filter's severities
		String hidden = UserPreferences.instance().getHiddenEventMessages();
		// For example, the filter name "severity > 5" with hidden "12,14" asks for " (severity >
		// 5) AND messageId NOT IN (12,14) ".
		queueId = CommCellRuntimeContext.instance(context).getGUIServer().getEvents(hidden.isEmpty() ? filter
				: new IdNameItem(filter.getId(), " (" + filter.getName() + ") AND messageId NOT IN (" + hidden + ") "), this);
		startCacheThread();
	}

	/** The filter in force: the one applied last. */
	public IdNameItem getFilter() {
		return filter;
	}

	/** Stops the event queue of this model; events still arriving for it are dropped. */
	public synchronized void turnOffEventsForThisModel() {
		// Only a queue that was opened, with an id above 0, is cancelled.
		if (receiving && queueId > 0) {
			CommCellRuntimeContext.instance(context).getGUIServer().cancelEvents(queueId);
		}
		receiving = false;
		queueId = -1;
	}

	/** PAUSE holds new events back; PLAY shows them again (EventFrame.PAUSE = 0, PLAY = 1). */
	public void setPlayPauseState(int state) {
		// Any state but 0 plays. While paused, events pile up in the cache and appear together on
		// play.
		playing = state != 0;
	}

	public void stopCacheThread() {
		// The thread is not interrupted. It notices after its next sleep that it is no longer the
		// stored thread, and ends.
		cacheThread = null;
		turnOffEventsForThisModel();
	}

	private void startCacheThread() {
		if (cacheThread != null) {
			return;
		}
		Thread t = new Thread("Event cache") {
			@Override
			public void run() {
				// Runs only while it is the stored thread, so null or a newer thread ends it.
				while (cacheThread == this) {
					if (playing) {
						flush();
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// A daemon, so it does not keep the program running.
		t.setDaemon(true);
		// Stored before start so that the loop's first check passes.
		cacheThread = t;
		t.start();
	}

	private void flush() {
		final List<Vector> rows;
		synchronized (cache) {
			if (cache.isEmpty()) {
				return;
			}
			rows = new ArrayList<Vector>(cache);
			cache.clear();
		}
		// The table is changed on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (Vector row : rows) {
					// Each row goes on top, so the newest event of the batch ends up first: A, B,
					// C show as C, B, A.
					data.add(0, row);
				}
				// Once more than maxEvents rows are shown, the oldest ones at the bottom are
				// removed.
				while (data.size() > maxEvents) {
					data.remove(data.size() - 1);
				}
				fireTableDataChanged();
			}
		});
	}

	public void update(Observable observable, Object arg) {
		if (!receiving || !(arg instanceof GUIMessageIterator)) {
			return;
		}
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// Only event replies, type 9, are read.
		if (it.getType() != 9) {
			return;
		}
		try {
			while (it.next()) {
				readItem(it, it.getItemType());
			}
		} catch (Exception e) {
			// A failing item is logged, and the rest of that reply is dropped.
			Logger.instance().println(new Object[] { "EventTableModel: ", e });
		}
	}

	private void readItem(GUIMessageIterator it, int type) throws Exception {
		if (type == GUIMessageConstants.EVENT_FORMATTED_HEADER_ITEM) {
			// Limit -1 keeps empty trailing fields, so each field stays at its position.
			String[] header = it.getUTFString().split("\t", -1);
			pending = new Vector();
			pending.setSize(IDENTIFIERS.length);
			long eventId = number(header, 1);
			long jobId = number(header, 2);
			pending.set(0, EventSeverity.getEventSeverity((int) number(header, 0)));
			pending.set(1, new JobIdClass(Long.valueOf(eventId), String.valueOf(eventId)));
			// A job id of 0 shows as blanks.
			pending.set(2, new JobIdClass(Long.valueOf(jobId), jobId == 0 ? "  " : String.valueOf(jobId)));
			pending.set(6, header.length > 3 ? header[3] : "");
			pending.set(8, Integer.valueOf((int) number(header, 4)));
		} else if (pending == null) {
			// Items before any header, or after an event's message item, are skipped.
			return;
		} else if (type == GUIMessageConstants.EVENT_FORMATTED_SOURCE_ITEM) {
			String[] source = it.getUTFString().split("\t", -1);
			pending.set(4, source[0]);
			// split always gives at least one field, so source[0] exists.
			pending.set(5, source.length > 1 ? source[1] : "");
		} else if (type == GUIMessageConstants.EVENT_UTC_TIME_ITEM) {
			pending.set(3, Utilities.getDateNameItem("", it.readInt()));
		} else if (type == GUIMessageConstants.EVENT_FORMATTED_MESSAGE_ITEM) {
			pending.set(7, it.getUTFString());
			synchronized (cache) {
				cache.add(pending);
			}
			// Cleared so that stray items before the next header are skipped.
			pending = null;
		}
	}

	private static long number(String[] values, int index) {
		try {
			// A missing or non-numeric field reads as 0.
			return index < values.length ? Long.parseLong(values[index].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

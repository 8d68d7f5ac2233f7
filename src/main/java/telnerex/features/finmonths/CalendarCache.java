/*
 * Keeps one calendar list per IContext: getInstance hands out the cache from a static map, and
 * getCalendars loads the list on first use. It sends the getCustomCalendars operation request,
 * then blocks for up to TIMEOUT_MILLIS while a Receiver on the network side collects calendar
 * items and the default flag and then signals done. refresh drops the list so the next read loads
 * again, and readers always get a copy.
 */
package telnerex.features.finmonths;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.finmonths.net.CalendarMessageConstants;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessageIterator;
import telnerex.net.GUIServer;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * The custom (financial) calendars of a CommCell, which schedules can follow instead of the
 * standard calendar. They are read once with the {@code getCustomCalendars} operation request
 * (one {@link CalendarMessageConstants#CUSTOM_CALENDAR_ITEM} per calendar) and kept until
 * {@link #refresh()}. The standard calendar (id 1) is always in the list.
 */
public class CalendarCache implements CalendarMessageConstants {
	/** How long to wait for the answer, in milliseconds. */
	public static final long TIMEOUT_MILLIS = 30000L;

	/**
	 * One entry per context, created on first request; nothing in this class removes an entry.
	 */
	private static final Map<IContext, CalendarCache> INSTANCES = new HashMap<IContext, CalendarCache>();

	private final IContext context;
	private List<IdNameItem> calendars;
	/**
	 * Changed only by load, and only when a reply flags a default; refresh does not reset it, so
	 * it keeps the last default a load reported.
	 */
	private int defaultCalendarId = STANDARD_CALENDAR_ID;

	protected CalendarCache(IContext context) {
		this.context = context;
	}

	public static synchronized CalendarCache getInstance(IContext context) {
		CalendarCache c = INSTANCES.get(context);
		if (c == null) {
			c = new CalendarCache(context);
			INSTANCES.put(context, c);
		}
		return c;
	}

	public IContext getContext() { return context; }

	public synchronized void refresh() {
		calendars = null;
	}

	public static IdNameItem getStandardCalendar() {
		return new IdNameItem(STANDARD_CALENDAR_ID, StringBank.STANDARD_1.getI18n());
	}

	/** Every calendar, the standard one first. */
	public synchronized List<IdNameItem> getCalendars() {
		// Loading happens under the instance lock, so other callers of this cache wait while one
		// load blocks for up to TIMEOUT_MILLIS.
		if (calendars == null)
			calendars = load();
		// A copy, so callers can add to or sort the list without touching the cached one.
		return new ArrayList<IdNameItem>(calendars);
	}

	/** Whether there is any calendar besides the standard one. */
	public boolean hasCustomCalendars() {
		// The standard calendar is always the first entry, so a list of only [Standard] has size 1
		// and gives false.
		return getCalendars().size() > 1;
	}

	public IdNameItem getCalendar(int id) {
		for (IdNameItem c : getCalendars())
			if (c.getId() == id)
				return c;
		return null;
	}

	public synchronized int getDefaultCalendarId() {
		// Called only for its side effect: defaultCalendarId is set by load, so this makes sure a
		// load has run.
		getCalendars();
		return defaultCalendarId;
	}

	public IdNameItem getDefaultCalendarIdName() {
		IdNameItem c = getCalendar(getDefaultCalendarId());
		// Falls back to the standard calendar when the default id is not in the loaded list, such
		// as after a reload that dropped it.
		return c != null ? new IdNameItem(c.getId(), c.getName()) : getStandardCalendar();
	}

	private List<IdNameItem> load() {
		List<IdNameItem> list = new ArrayList<IdNameItem>();
		// Added before any request, so even a failed load returns a one-entry list, which
		// getCalendars then caches until refresh.
		list.add(getStandardCalendar());
		Receiver r = new Receiver();
		CXByteArrayOutputStream buf = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(buf);
		try {
			out.writeNameItem(GUIServer.OPERATION_NAME_ITEM, GET_CUSTOM_CALENDARS_OPERATION);
			out.writeEndItem();
			out.writeItemCount();
			CommCellRuntimeContext.instance(context).getGUIServer().send(r, GUIServer.OPERATION_REQUEST, buf);
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "CalendarCache: ", e });
			return list;
		}
		synchronized (r) {
			// The deadline is fixed once. The loop re-checks done after each wakeup, and on
			// timeout or interrupt it uses whatever the Receiver found so far.
			long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
			while (!r.done && System.currentTimeMillis() < end) {
				try {
					r.wait(Math.max(1, end - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		// A reply that also lists id 1 is skipped, so the standard calendar appears only once, in
		// first place.
		for (IdNameItem c : r.found)
			if (c.getId() != STANDARD_CALENDAR_ID)
				list.add(c);
		// Only a positive id replaces the default; when no calendar is flagged, the previous
		// default stays.
		if (r.defaultId > 0)
			defaultCalendarId = r.defaultId;
		return list;
	}

	private class Receiver implements ObserverEx {
		final List<IdNameItem> found = new ArrayList<IdNameItem>();
		int defaultId;
		boolean done;

		public IContext getContext() {
			return context;
		}

		public void update(Observable o, Object arg) {
			try {
				if (arg instanceof GUIMessageIterator) {
					GUIMessageIterator it = (GUIMessageIterator) arg;
					// last is the calendar a following flags item belongs to; a flags item that
					// comes before any calendar item is ignored.
					IdNameItem last = null;
					while (it.next()) {
						int type = it.getItemType();
						if (type == CUSTOM_CALENDAR_ITEM) {
							last = it.getIdNameItem();
							found.add(last);
						} else if (type == CUSTOM_CALENDAR_FLAGS_ITEM) {
							int flags = it.readInt();
							// Example: flags 1 with CUSTOM_CALENDAR_DEFAULT_FLAG 1 gives a
							// non-zero result, so the calendar just read becomes the default.
							if (last != null && (flags & CUSTOM_CALENDAR_DEFAULT_FLAG) != 0)
								defaultId = last.getId();
						} else {
							// Items of any other type are skipped by their size, so the next read
							// starts at the next item.
							it.skip(it.getItemSize());
						}
					}
				}
			} catch (IOException e) {
				Logger.instance().println(new Object[] { "CalendarCache: ", e });
			}
			// Reached after an IOException or a non-iterator argument too, so the waiting load
			// always wakes as soon as an update arrives.
			synchronized (this) {
				done = true;
				notifyAll();
			}
		}
	}
}

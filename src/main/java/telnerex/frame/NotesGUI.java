package telnerex.frame;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The browse session of the end user's restore window opened from the mail add-in: it keeps and
 * logs the time range last chosen for each client.
 */
public class NotesGUI {
	private final Map<String, long[]> timeRanges = new HashMap<String, long[]>();

	private NotesGUI(IContext context) {
	}

	public static NotesGUI instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(NotesGUI.class);
	}

	/** Keeps from..to (as seconds since the epoch) as the browse range of client. */
	public synchronized void changeTime(String client, Calendar from, Calendar to) {
		// A null calendar is kept as 0. Milliseconds are cut to whole seconds, so 1500 ms gives 1.
		long fromTime = from == null ? 0 : from.getTimeInMillis() / 1000;
		long toTime = to == null ? 0 : to.getTimeInMillis() / 1000;
		// A later call for the same client replaces its earlier range.
		timeRanges.put(client, new long[] { fromTime, toTime });
		Logger.instance().println(new Object[] { "Browse range of ", client, ": ", fromTime, " - ", toTime });
	}
}

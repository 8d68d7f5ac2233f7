package telnerex.net;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remembers since when each observer has been waiting for a reply.
 */
public class TimeoutObject {

	/**
	 * Weak keys, so observers never removed do not stay here once unreferenced.
	 */
	private final Map<CommObserver, Long> waitingSince = new WeakHashMap<CommObserver, Long>();

	/** How long the observer has waited, counted from the first time it was asked about. */
	public synchronized long getWaitingTime(CommObserver observer) {
		Long since = waitingSince.get(observer);
		long now = System.currentTimeMillis();
		if (since == null) {
			waitingSince.put(observer, now);
			return 0;
		}
		// Example: asked at 1000 and again at 301500 gives 300500, over TIMEOUT.
		return now - since;
	}

	public synchronized void remove(CommObserver observer) {
		waitingSince.remove(observer);
	}
}

package telnerex.cte.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values handed from one part of the console to another under a key (for example the options
 * the data browser chose for the next restore).
 */
public class ObjectCache {
	private static final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<Object, Object>();

	private ObjectCache() {
	}

	/** Stores value under key; a null value removes the key. */
	public static void put(Object key, Object value) {
		// ConcurrentHashMap takes no null values, so null means removal; a null key still throws
		// NullPointerException, in get too.
		if (value == null) {
			cache.remove(key);
		} else {
			cache.put(key, value);
		}
	}

	public static Object get(Object key) {
		return cache.get(key);
	}
}

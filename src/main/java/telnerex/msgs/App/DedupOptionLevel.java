/*
 * Maps five deduplication levels to the integers 0 to 4 and back.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DedupOptionLevel of the App subsystem.
 */
public enum DedupOptionLevel implements CVEnum {
	OFF(0),
	ON_CLIENT(1),
	ON_MEDIAAGENT(2),
	USE_STORAGE_POLICY_SETTINGS(3),
	SINGLE_INSTANCE_ON_IBM_I(4);

	private final int value;

	DedupOptionLevel(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}

	/**
	 * Scans the constants in declaration order and returns the first one with that number; for
	 * example, 2 gives ON_MEDIAAGENT. Any number outside 0 to 4 gives null, so callers must check
	 * the result.
	 */
	public static DedupOptionLevel getEnumByValue(int value) {
		for (DedupOptionLevel e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}
}

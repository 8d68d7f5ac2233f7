package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DedupOptionLevel of the App subsystem.
 */
public enum DedupOptionLevel implements CVEnum {
;

	private final int value;

	DedupOptionLevel(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}

	public static DedupOptionLevel getEnumByValue(int value) {
		for (DedupOptionLevel e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}
}

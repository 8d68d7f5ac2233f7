/*
 * Four compression settings numbered 0 to 3, with a reverse lookup from number to constant.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum Compression of the App subsystem.
 */
public enum Compression implements CVEnum {
	ON_CLIENT(0),
	ON_MEDIAAGENT(1),
	USE_STORAGE_POLICY_SETTINGS(2),
	OFF(3);

	private final int value;

	Compression(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}

	/**
	 * Scans all constants linearly: 1 yields ON_MEDIAAGENT, while 7 matches none and yields null,
	 * so callers must check the result.
	 */
	public static Compression getEnumByValue(int value) {
		for (Compression e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}
}

/*
 * Lists remote access services with the values 1, 2, 4 and 8, each a distinct power of two.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum RemoteAccessServices of the App subsystem.
 */
public enum RemoteAccessServices implements CVEnum {
	RDP(1),
	VNC(2),
	SSH(4),
	HTTPS(8);

	private final int value;

	RemoteAccessServices(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}

	/**
	 * Returns the constant whose value matches exactly, and null otherwise; a sum such as 3
	 * matches none and yields null.
	 */
	public static RemoteAccessServices getEnumByValue(int value) {
		for (RemoteAccessServices e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}
}

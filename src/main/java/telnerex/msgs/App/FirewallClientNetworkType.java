/*
 * Two client network kinds, each bound to a fixed int that getEnumValue returns regardless of
 * declaration order.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum FirewallClientNetworkType implements CVEnum {
	ALWAYS_SAME_NETWORK(0),
	NOT_ALWAYS_SAME_NETWORK(1);

	private final int value;

	FirewallClientNetworkType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

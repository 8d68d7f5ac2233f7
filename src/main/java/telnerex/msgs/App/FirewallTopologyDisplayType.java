/*
 * Two topology display kinds, laptop and server, each fixed to an int that getEnumValue returns.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum FirewallTopologyDisplayType implements CVEnum {
	LAPTOP_TOPOLOGY(0),
	SERVER_TOPOLOGY(1);

	private final int value;

	FirewallTopologyDisplayType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

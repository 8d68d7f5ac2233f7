/*
 * Two tunnel connection choices, direct or via proxy, each carrying a fixed int returned by
 * getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum FirewallConnectionType implements CVEnum {
	OPEN_TUNNEL_DIRECTLY(0),
	OPEN_TUNNEL_VIA_PROXY(1);

	private final int value;

	FirewallConnectionType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

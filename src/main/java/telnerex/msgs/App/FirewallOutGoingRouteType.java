/*
 * Three outgoing route types numbered 0 to 2, the route kind a FireWallOutGoingRouteOptions
 * records.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum FirewallOutGoingRouteType implements CVEnum {
	DIRECT(0),
	VIA_GATEWAY(1),
	VIA_PROXY(2);

	private final int value;

	FirewallOutGoingRouteType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

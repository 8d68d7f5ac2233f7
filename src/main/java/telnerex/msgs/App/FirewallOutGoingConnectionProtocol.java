/*
 * Four outgoing connection protocols numbered 0 to 3; getEnumValue returns that fixed int, which
 * stays with the constant independent of its ordinal.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum FirewallOutGoingConnectionProtocol of the App subsystem.
 */
public enum FirewallOutGoingConnectionProtocol implements CVEnum {
	HTTP(0),
	HTTPS(1),
	RAW_PROTOCOL(2),
	HTTPS_AuthOnly(3);

	private final int value;

	FirewallOutGoingConnectionProtocol(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

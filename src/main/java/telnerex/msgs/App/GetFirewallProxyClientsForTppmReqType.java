/*
 * Enum whose two constants each carry a fixed int value: DMZ 0, WEBCONSOLE 1.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum GetFirewallProxyClientsForTppmReqType implements CVEnum {
	DMZ(0),
	WEBCONSOLE(1);

	private final int value;

	GetFirewallProxyClientsForTppmReqType(int value) {
		this.value = value;
	}

	/**
	 * Returns that stored value rather than ordinal(), though here the two match.
	 */
	public int getEnumValue() {
		return value;
	}
}

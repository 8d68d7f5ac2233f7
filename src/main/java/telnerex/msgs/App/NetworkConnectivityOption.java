/*
 * Two connectivity choices, USE_EXISTING_CONFIG and USE_PROXY, whose codes 0 and 1 getEnumValue
 * returns.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum NetworkConnectivityOption implements CVEnum {
	USE_EXISTING_CONFIG(0),
	USE_PROXY(1);

	private final int value;

	NetworkConnectivityOption(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

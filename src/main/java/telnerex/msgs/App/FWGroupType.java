package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum FWGroupType of the App subsystem.
 */
public enum FWGroupType implements CVEnum {
	External(0),
	Internal(1),
	Proxies(2),
	Proxy_Perimeter(3);

	private final int value;

	/**
	 * Values are explicit, so reordering constants leaves each value unchanged.
	 */
	FWGroupType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

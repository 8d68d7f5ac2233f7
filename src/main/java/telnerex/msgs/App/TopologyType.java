package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum TopologyType of the App subsystem.
 */
public enum TopologyType implements CVEnum {
	OneWay(0),
	TwoWay(1),
	CascadingProxies(2),
	Proxied(3);

	private final int value;

	TopologyType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

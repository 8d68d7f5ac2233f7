package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum OSType of the EVGui subsystem.
 */
public enum OSType implements CVEnum {
	/**
	 * The values are explicit, so getEnumValue does not depend on declaration order.
	 */
	OSTYPE_UNIX(0),
	OSTYPE_NETWARE(1),
	OSTYPE_WINDOWS(2);

	private final int value;

	OSType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

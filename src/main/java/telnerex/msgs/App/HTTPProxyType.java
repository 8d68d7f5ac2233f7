package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum HTTPProxyType implements CVEnum {
	EXPLICIT(0);

	private final int value;

	HTTPProxyType(int value) {
		this.value = value;
	}

	/**
	 * Returns the number given to the constant, not its ordinal.
	 */
	public int getEnumValue() {
		return value;
	}
}

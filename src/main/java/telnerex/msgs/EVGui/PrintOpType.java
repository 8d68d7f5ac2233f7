package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum PrintOpType of the EVGui subsystem.
 */
public enum PrintOpType implements CVEnum {
	/**
	 * The explicit numbers are what getEnumValue reports; declaration order does not matter.
	 */
	DECONFIGURE(0),
	RECONFIGURE(1),
	CONFIGURE(2);

	private final int value;

	PrintOpType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum AccessType implements CVEnum {
	/**
	 * getEnumValue reports these explicit ints, not the ordinals.
	 */
	READ_ONLY(0),
	READ_WRITE(1);

	private final int value;

	AccessType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

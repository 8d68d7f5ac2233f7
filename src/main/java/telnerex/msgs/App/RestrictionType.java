package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum RestrictionType implements CVEnum {
	/**
	 * getEnumValue returns these explicit numbers, not the ordinal.
	 */
	BLOCKED(0),
	RESTRICTED(1);

	private final int value;

	RestrictionType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

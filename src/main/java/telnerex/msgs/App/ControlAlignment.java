package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ControlAlignment implements CVEnum {
	/**
	 * getEnumValue returns the declared number, not the ordinal. Keep that number when adding
	 * constants.
	 */
	VERTICAL(0);

	private final int value;

	ControlAlignment(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

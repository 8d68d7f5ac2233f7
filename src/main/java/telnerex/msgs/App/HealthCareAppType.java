package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum HealthCareAppType implements CVEnum {
	MEDITECH(0);

	private final int value;

	HealthCareAppType(int value) {
		this.value = value;
	}

	/**
	 * Returns the constant's assigned number, independent of its declaration position.
	 */
	public int getEnumValue() {
		return value;
	}
}

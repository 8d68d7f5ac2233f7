package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CloudApplicationType implements CVEnum {
	/**
	 * getEnumValue returns this number. New types need new numbers.
	 */
	OAUTH(0);

	private final int value;

	CloudApplicationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

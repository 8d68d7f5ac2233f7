package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum WebAppType implements CVEnum {
	/**
	 * getEnumValue returns the number given here, not ordinal(), so reordering keeps the numbers.
	 */
	ADMINCONSOLE(0),
	NONE(1),
	WEBCONSOLE(2);

	private final int value;

	WebAppType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

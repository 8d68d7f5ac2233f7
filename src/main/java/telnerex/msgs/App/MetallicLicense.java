package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum MetallicLicense of the App subsystem.
 */
public enum MetallicLicense implements CVEnum {
	NONE(0),
	CAPACITY(1);

	private final int value;

	/**
	 * Wire values are explicit, so adding a constant needs its own unused number.
	 */
	MetallicLicense(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

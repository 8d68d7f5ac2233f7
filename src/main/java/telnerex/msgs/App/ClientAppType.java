package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ClientAppType implements CVEnum {
	/**
	 * getEnumValue returns this number. Keep it when adding constants.
	 */
	CLOUDDB(0);

	private final int value;

	ClientAppType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

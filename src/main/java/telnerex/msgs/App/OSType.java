package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum OSType implements CVEnum {
	/**
	 * The only constant; Windows is 0 here but 3 in OSTypeForTools.
	 */
	CLIENT_PLATFORM_OSTYPE_WINDOWS(0);

	private final int value;

	OSType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

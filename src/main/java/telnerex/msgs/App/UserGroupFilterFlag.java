package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum UserGroupFilterFlag implements CVEnum {
	/**
	 * The only constant; getEnumValue returns 0 for it.
	 */
	ALL(0);

	private final int value;

	UserGroupFilterFlag(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

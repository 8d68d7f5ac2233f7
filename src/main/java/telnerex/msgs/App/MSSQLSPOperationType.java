package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum MSSQLSPOperationType implements CVEnum {
	GETCLOUDPROXYLIST(0);

	private final int value;

	/**
	 * The value is fixed per constant and independent of ordinal().
	 */
	MSSQLSPOperationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

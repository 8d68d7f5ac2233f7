package telnerex.msgs.Ida;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DatabaseType of the Ida subsystem.
 */
public enum DatabaseType implements CVEnum {
	/**
	 * Values are given explicitly, so reordering the constants keeps DB2 at 0 and SQL at 1.
	 */
	DB2(0),
	SQL(1);

	private final int value;

	DatabaseType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DB2RestoreType of the TMMsg subsystem.
 */
public enum DB2RestoreType implements CVEnum {
	/**
	 * These numbers are the getEnumValue results; keep them fixed.
	 */
	PARTIALDB(0),
	ENTIREDB(1);

	private final int value;

	DB2RestoreType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

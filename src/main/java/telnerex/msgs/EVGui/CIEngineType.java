package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum CIEngineType of the EVGui subsystem.
 */
public enum CIEngineType implements CVEnum {
	/**
	 * The wire value is the explicit number, not the ordinal.
	 */
	LM(0);

	private final int value;

	CIEngineType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

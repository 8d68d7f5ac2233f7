package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum StripLevelType of the TMMsg subsystem.
 */
public enum StripLevelType implements CVEnum {
	/**
	 * This is the only constant, so any other protocol value has no match here.
	 */
	REMOVE_LEVEL(0);

	private final int value;

	StripLevelType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

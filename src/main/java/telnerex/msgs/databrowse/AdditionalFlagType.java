package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum AdditionalFlagType of the databrowse subsystem.
 */
public enum AdditionalFlagType implements CVEnum {
	/**
	 * The only constant. getEnumValue reports 0 for it.
	 */
	USE_ALTERNATE_INDEX_SERVER(0);

	private final int value;

	AdditionalFlagType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

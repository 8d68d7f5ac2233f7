package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum MMSMAssocType of the EVGui subsystem.
 */
public enum MMSMAssocType implements CVEnum {
	/**
	 * The number passed here, not the ordinal, is what getEnumValue reports.
	 */
	MMSM_AT_ARRAY(0);

	private final int value;

	MMSMAssocType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum MMSMArrayType of the EVGui subsystem.
 */
public enum MMSMArrayType implements CVEnum {
	/**
	 * getEnumValue returns this number, not the ordinal, so keep it fixed.
	 */
	MMSM_ART_DFM(0);

	private final int value;

	MMSMArrayType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

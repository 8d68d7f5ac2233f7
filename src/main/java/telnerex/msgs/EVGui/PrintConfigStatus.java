package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum PrintConfigStatus of the EVGui subsystem.
 */
public enum PrintConfigStatus implements CVEnum {
	/**
	 * getEnumValue reports these explicit numbers; reordering the constants leaves them unchanged.
	 */
	NOTCONFIGURED(0),
	CONFIGURED(1);

	private final int value;

	PrintConfigStatus(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DataOperator of the databrowse subsystem.
 */
public enum DataOperator implements CVEnum {
	/**
	 * getEnumValue returns these numbers; keep them fixed.
	 */
	LT(0),
	GT(1);

	private final int value;

	DataOperator(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

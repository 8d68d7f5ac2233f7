package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum LogicalOperator of the databrowse subsystem.
 */
public enum LogicalOperator implements CVEnum {
	/**
	 * Only connector; getEnumValue returns 0.
	 */
	OR(0);

	private final int value;

	LogicalOperator(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum AggrType of the databrowse subsystem.
 */
public enum AggrType implements CVEnum {
	/**
	 * getEnumValue returns these numbers rather than the ordinal. Renumbering changes them.
	 */
	SUM(0),
	COUNT(1);

	private final int value;

	AggrType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

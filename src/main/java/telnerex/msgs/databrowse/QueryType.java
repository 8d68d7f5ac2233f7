package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum QueryType of the databrowse subsystem.
 */
public enum QueryType implements CVEnum {
	/**
	 * getEnumValue returns these numbers; keep them fixed.
	 */
	DATA(0),
	TOPBOTTOM(1),
	AGGREGATE(2);

	private final int value;

	QueryType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

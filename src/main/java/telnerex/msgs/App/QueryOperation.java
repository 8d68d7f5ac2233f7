package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum QueryOperation implements CVEnum {
	/**
	 * getEnumValue returns these explicit numbers, not the ordinal, so keep each number with its
	 * constant when reordering or adding constants.
	 */
	DELETE(0),
	DISABLE(1),
	ENABLE(2);

	private final int value;

	QueryOperation(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

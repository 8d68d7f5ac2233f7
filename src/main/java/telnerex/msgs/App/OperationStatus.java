package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum OperationStatus implements CVEnum {
	/**
	 * FAIL is 0 and SUCCESS is 1; getEnumValue returns these numbers.
	 */
	FAIL(0),
	SUCCESS(1);

	private final int value;

	OperationStatus(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Lists the operations ADD, CLEAR, DELETE and OVERWRITE, each with a fixed int code 0 to 3 for
 * getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ListOperationType implements CVEnum {
	ADD(0),
	CLEAR(1),
	DELETE(2),
	OVERWRITE(3);

	private final int value;

	ListOperationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

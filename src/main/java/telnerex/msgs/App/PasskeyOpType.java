package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum PasskeyOpType implements CVEnum {
	/**
	 * getEnumValue returns these numbers; CREATE is 0 and EDIT is 2.
	 */
	CREATE(0),
	DISABLE(1),
	EDIT(2);

	private final int value;

	PasskeyOpType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

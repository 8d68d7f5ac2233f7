package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CCAccountType implements CVEnum {
;

	private final int value;

	CCAccountType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CVQuerySeverity implements CVEnum {
	NONE(0);

	private final int value;

	CVQuerySeverity(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

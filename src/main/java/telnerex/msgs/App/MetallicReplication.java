package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum MetallicReplication implements CVEnum {
;

	private final int value;

	MetallicReplication(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

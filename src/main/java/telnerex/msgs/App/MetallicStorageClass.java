package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum MetallicStorageClass implements CVEnum {
;

	private final int value;

	MetallicStorageClass(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

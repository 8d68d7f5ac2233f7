package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum MetallicStorageClass of the App subsystem.
 */
public enum MetallicStorageClass implements CVEnum {
	HOT(0),
	COOL(1),
	ARCHIVE(2);

	private final int value;

	/**
	 * getEnumValue reports these explicit numbers, not ordinal().
	 */
	MetallicStorageClass(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

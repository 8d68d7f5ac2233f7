package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum MetallicReplication of the App subsystem.
 */
public enum MetallicReplication implements CVEnum {
	NONE(0),
	LRS(1),
	ZRS(2),
	GRS(3);

	private final int value;

	/**
	 * Each constant's number is given explicitly, not taken from its position.
	 */
	MetallicReplication(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Five list detail levels, each carrying a fixed integer code from 0 to 4 that getEnumValue
 * returns.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum ListPropertyLevels of the App subsystem.
 */
public enum ListPropertyLevels implements CVEnum {
	AllProperties(0),
	ExtentedProperties(1),
	BasicProperties(2),
	ExtendedProperties2(3),
	ListOnly(4);

	/**
	 * The code comes from each constant's argument, not its position in the list.
	 */
	private final int value;

	ListPropertyLevels(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

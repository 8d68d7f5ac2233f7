/*
 * Three constants whose integer codes 0, 1 and 2 follow declaration order, each returned by
 * getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum BrowseLevelInGUI implements CVEnum {
	CONTENT(0),
	FILTER(1),
	RESTORE_DESTINATION(2);

	private final int value;

	BrowseLevelInGUI(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

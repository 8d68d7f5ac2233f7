/*
 * Three protocol values, each carrying a fixed number from 0 to 2 that getEnumValue returns
 * instead of the ordinal.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum WhereToRunTool implements CVEnum {
	CLIENT_MACHINE(0),
	CS_MACHINE(1),
	GUI_MACHINE(2);

	private final int value;

	WhereToRunTool(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

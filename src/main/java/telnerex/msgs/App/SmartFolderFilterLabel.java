/*
 * Three comparison labels for filters, each exposing its constructor int, 0 to 2 in declaration
 * order, through getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum SmartFolderFilterLabel implements CVEnum {
	BETWEEN(0),
	EQUAL_TO(1),
	NOT_IN(2);

	private final int value;

	SmartFolderFilterLabel(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Six property value kinds, boolean through string, each returning its constructor int, 0 to 5 in
 * declaration order.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum SmartFolderPropType implements CVEnum {
	SCGP_BOOL(0),
	SCGP_DATE(1),
	SCGP_ENUM(2),
	SCGP_INT(3),
	SCGP_SELECTION(4),
	SCGP_STRING(5);

	private final int value;

	SmartFolderPropType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

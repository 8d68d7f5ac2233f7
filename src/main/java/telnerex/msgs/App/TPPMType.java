/*
 * Lists four constants whose enum values follow declaration order from 0 to 3, returned by
 * getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum TPPMType implements CVEnum {
	COMMSERVE(0),
	CUSTOM_REPORT_ENGINE(1),
	REPORTS(2),
	WEB_SERVER_FOR_IIS_SERVER(3);

	private final int value;

	TPPMType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

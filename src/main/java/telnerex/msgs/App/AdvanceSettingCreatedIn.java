/*
 * Two constants, each mapped to the fixed integer code that getEnumValue returns for CVEnum.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum AdvanceSettingCreatedIn implements CVEnum {
	COMMSERVER(0),
	MEDIAAGENT(1);

	private final int value;

	AdvanceSettingCreatedIn(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum SCPIdaType implements CVEnum {
	/**
	 * getEnumValue returns these explicit numbers, not the ordinal.
	 */
	IBM_I(0),
	OPEN_VMS(1),
	UNIX(2),
	WINDOWS(3);

	private final int value;

	SCPIdaType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

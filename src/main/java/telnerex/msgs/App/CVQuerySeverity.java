package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum CVQuerySeverity of the App subsystem.
 */
public enum CVQuerySeverity implements CVEnum {
	/**
	 * The numbers rise with severity, from NONE at 0 to CRITICAL at 4.
	 */
	NONE(0),
	INFORMATION(1),
	MINOR(2),
	MAJOR(3),
	CRITICAL(4);

	private final int value;

	CVQuerySeverity(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum JobDecision implements CVEnum {
	/**
	 * getEnumValue returns these explicit numbers, 0 to 2.
	 */
	COMPLETEDWITHERRORS(0),
	FAIL(1),
	SKIP(2);

	private final int value;

	JobDecision(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DatabaseDecision of the App subsystem.
 */
public enum DatabaseDecision implements CVEnum {
	FAIL(0),
	SKIP(1);

	/**
	 * Explicit numbers rather than ordinals, so keep them fixed when adding constants.
	 */
	private final int value;

	DatabaseDecision(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

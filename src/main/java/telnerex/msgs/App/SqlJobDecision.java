package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SqlJobDecision of the App subsystem.
 */
public enum SqlJobDecision implements CVEnum {
	/**
	 * Protocol values come from the constructor argument, so reordering the constants keeps them.
	 */
	COMPLETEDWITHERRORS(0),
	FAIL(1);

	private final int value;

	SqlJobDecision(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

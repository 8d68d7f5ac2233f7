package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ApplyRuleOn implements CVEnum {
	/**
	 * getEnumValue reports these ints, not the ordinals.
	 */
	ANY(0),
	BOTH(1);

	private final int value;

	ApplyRuleOn(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum AdvanceSettingScope implements CVEnum {
	/**
	 * getEnumValue returns these explicit ints, not the ordinals.
	 */
	DEVELOPMENT(0),
	PUBLIC(1);

	private final int value;

	AdvanceSettingScope(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

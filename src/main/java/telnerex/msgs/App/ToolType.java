package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ToolType implements CVEnum {
	EXECUTABLE(0),
	WORKFLOW(1);

	/**
	 * getEnumValue returns this number, not the ordinal, so reordering keeps values.
	 */
	private final int value;

	ToolType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CSFailoverConfigStatus implements CVEnum {
	/**
	 * getEnumValue reports 0 for OFF and 1 for ON.
	 */
	OFF(0),
	ON(1);

	private final int value;

	CSFailoverConfigStatus(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

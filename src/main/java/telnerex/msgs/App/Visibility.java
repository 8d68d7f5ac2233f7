package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum Visibility implements CVEnum {
	/**
	 * getEnumValue returns the number given here, not ordinal(). Reordering constants keeps the
	 * numbers, while editing them changes them.
	 */
	PRIVATE(0),
	PUBLIC(1);

	private final int value;

	Visibility(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

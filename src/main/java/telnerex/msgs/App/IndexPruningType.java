package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum IndexPruningType of the App subsystem.
 */
public enum IndexPruningType implements CVEnum {
	/**
	 * Each constant carries its own explicit number, returned by getEnumValue.
	 */
	InfiniteRetention(0),
	CycleBasedRetention(1),
	DaysBasedRetention(2);

	private final int value;

	IndexPruningType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum DistributedOperationType implements CVEnum {
	/**
	 * The only constant, with value 0.
	 */
	SET(0);

	private final int value;

	DistributedOperationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum DBSyncMode implements CVEnum {
	DR_RESTORE(0),
	LIVE_SYNC(1);

	/**
	 * The constants carry explicit numbers, and there is no lookup from a number back to a
	 * constant here.
	 */
	private final int value;

	DBSyncMode(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.DM2ContentIndexing;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DM2EntityType of the DM2ContentIndexing subsystem.
 */
public enum DM2EntityType implements CVEnum {
	/**
	 * getEnumValue reports this number, not the ordinal; keep it fixed.
	 */
	EdgeDriveClient(0);

	private final int value;

	DM2EntityType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

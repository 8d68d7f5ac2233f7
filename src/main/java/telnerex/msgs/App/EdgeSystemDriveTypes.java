package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum EdgeSystemDriveTypes implements CVEnum {
	/**
	 * The only constant, with wire value 0.
	 */
	NFS_OBJECT_STORE(0);

	private final int value;

	EdgeSystemDriveTypes(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

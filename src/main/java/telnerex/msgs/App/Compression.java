package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum Compression implements CVEnum {
	OFF(0),
	USE_STORAGE_POLICY_SETTINGS(1);

	private final int value;

	Compression(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

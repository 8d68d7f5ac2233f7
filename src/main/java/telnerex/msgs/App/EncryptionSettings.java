package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum EncryptionSettings of the App subsystem.
 */
public enum EncryptionSettings implements CVEnum {
	/**
	 * The only constant, with value 0.
	 */
	OFF(0);

	private final int value;

	EncryptionSettings(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

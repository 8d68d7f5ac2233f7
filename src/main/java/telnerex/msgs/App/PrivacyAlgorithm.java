/*
 * Lists the privacy algorithms with the fixed numbers that getEnumValue returns.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum PrivacyAlgorithm of the App subsystem.
 */
public enum PrivacyAlgorithm implements CVEnum {
	CBC_AES128(0),
	CBC_AES192(1),
	CBC_AES256(2),
	CBC_DES(3),
	CFB128_AES128(4),
	CFB128_AES192(5),
	CFB128_AES256(6),
	/**
	 * Its value is 7, so 0 never means no privacy here: 0 is CBC_AES128.
	 */
	None(7);

	private final int value;

	PrivacyAlgorithm(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Algorithm choices with fixed integer values 0 to 5, exposed by getEnumValue through the CVEnum
 * interface.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum EncryptionAlgorithm implements CVEnum {
	HMAC128_SHA224(0),
	HMAC192_SHA256(1),
	HMAC256_SHA384(2),
	HMAC384_SHA512(3),
	HMAC_MD5(4),
	HMAC_SHA(5);

	private final int value;

	EncryptionAlgorithm(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

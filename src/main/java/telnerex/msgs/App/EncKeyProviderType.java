/*
 * Key provider kinds, each paired with a fixed integer from 0 to 5 that getEnumValue returns
 * through CVEnum.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum EncKeyProviderType implements CVEnum {
	AWS_KMS(0),
	AZURE_KEY_VAULT(1),
	KMIP(2),
	PASSPHRASE(3),
	SAFENET(4),
	TELNEREX(5);

	private final int value;

	EncKeyProviderType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

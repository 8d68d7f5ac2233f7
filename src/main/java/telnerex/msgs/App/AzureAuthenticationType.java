/*
 * Single-constant enum whose constant maps to integer code 0 through getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum AzureAuthenticationType implements CVEnum {
	AZURE_OAUTH_CETIFICATE(0);

	private final int value;

	AzureAuthenticationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Lists five constants numbered 0 to 4 in declaration order; getEnumValue returns the number each
 * constructor call received.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ThirdPartyAppType implements CVEnum {
	LOCALIDP(0),
	MULTICOMMCELL(1),
	OPENID_CONNECT(2),
	REGULAR(3),
	SAML(4);

	private final int value;

	ThirdPartyAppType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

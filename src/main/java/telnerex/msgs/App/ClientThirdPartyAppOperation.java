/*
 * Enumerates five operations on a client's third-party application, each carrying a fixed integer
 * from 0 to 4 that getEnumValue returns.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ClientThirdPartyAppOperation implements CVEnum {
	ADD(0),
	DELETE(1),
	RENEW(2),
	UPDATE(3),
	VIEW(4);

	private final int value;

	ClientThirdPartyAppOperation(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Lists file storage protocols, each with a fixed int code for getEnumValue that here equals
 * declaration order, 0 to 2.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum HybridFileStorageProtocolType implements CVEnum {
	NFSV3(0),
	NFSV4(1),
	SMB(2);

	private final int value;

	HybridFileStorageProtocolType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

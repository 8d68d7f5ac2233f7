/*
 * Four backup-set kinds, each carrying the int from its constructor, 0 to 3 in declaration order,
 * returned by getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum SharepointBackupSetType implements CVEnum {
	DATABASE(0),
	DOCUMENT(1),
	OFFICE365(2),
	SITE_COLLECTION(3);

	private final int value;

	SharepointBackupSetType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

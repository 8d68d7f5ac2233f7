/*
 * Backup set kinds with fixed integer values 0, 1 and 2, returned by getEnumValue through CVEnum.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ExchangeOnePassBackupsetType implements CVEnum {
	CONTENTSTORE_MAILBOX(0),
	JOURNAL_MAILBOXES(1),
	USER_MAILBOXES(2);

	private final int value;

	ExchangeOnePassBackupsetType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

/*
 * Five smart-folder operations, Get through Preview, each returning its constructor int, 0 to 4 in
 * declaration order.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SmartFolderOperationType of the App subsystem.
 */
public enum SmartFolderOperationType implements CVEnum {
	Get(0),
	Delete(1),
	Update(2),
	Create(3),
	Preview(4);

	private final int value;

	SmartFolderOperationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

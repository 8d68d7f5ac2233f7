/*
 * Lists three squash modes, each carrying a fixed int exposed through getEnumValue, numbered 0 to
 * 2 in declaration order.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum CVTDFSSquashTypeXML of the App subsystem.
 */
public enum CVTDFSSquashTypeXML implements CVEnum {
	CV_TDFS_NO_ROOT_SQUASH(0),
	CV_TDFS_ROOT_SQUASH(1),
	CV_TDFS_ALL_SQUASH(2);

	private final int value;

	CVTDFSSquashTypeXML(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

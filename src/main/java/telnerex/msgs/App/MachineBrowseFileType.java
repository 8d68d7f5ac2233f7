/*
 * Two kinds of browse item, DIRECTORY_NODE and THRESHOLD, with the integer codes 0 and 1 that
 * getEnumValue returns.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum MachineBrowseFileType implements CVEnum {
	DIRECTORY_NODE(0),
	THRESHOLD(1);

	private final int value;

	MachineBrowseFileType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

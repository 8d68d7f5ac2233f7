package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum itemType of the databrowse subsystem.
 */
public enum itemType implements CVEnum {
	/**
	 * getEnumValue returns these numbers; keep them fixed.
	 */
	MAILBOX(0),
	FOLDER(1),
	FILEFOLDER(2);

	private final int value;

	itemType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

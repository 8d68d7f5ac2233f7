package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum SmartFolderOperation implements CVEnum {
	SCGP_AND(0),
	SCGP_OR(1);

	/**
	 * getEnumValue yields 0 for SCGP_AND and 1 for SCGP_OR.
	 */
	private final int value;

	SmartFolderOperation(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

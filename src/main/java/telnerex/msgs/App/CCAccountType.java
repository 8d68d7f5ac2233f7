package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum CCAccountType of the App subsystem.
 */
public enum CCAccountType implements CVEnum {
	/**
	 * getEnumValue reports these explicit numbers, 0 through 4, and reordering leaves them
	 * unchanged.
	 */
	SALESFORCE(0),
	GOOGLE_DRIVE(1),
	ONEDRIVE(2),
	GMAIL(3),
	YAHOO(4);

	private final int value;

	CCAccountType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

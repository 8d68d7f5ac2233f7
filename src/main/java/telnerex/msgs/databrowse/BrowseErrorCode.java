package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum BrowseErrorCode of the databrowse subsystem.
 */
public enum BrowseErrorCode implements CVEnum {
	/**
	 * Value 0 means PASSKEY_AUTH_EXPIRED, not success; NOERROR is 1.
	 */
	PASSKEY_AUTH_EXPIRED(0),
	NOERROR(1);

	private final int value;

	BrowseErrorCode(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum AuthorizationType of the App subsystem.
 */
public enum AuthorizationType implements CVEnum {
	/**
	 * getEnumValue reports the number given here, not the declaration position.
	 */
	USE_PASSKEY(0);

	private final int value;

	AuthorizationType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}

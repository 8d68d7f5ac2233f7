package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum PushInstallMode of the TMMsg subsystem.
 */
public enum PushInstallMode implements CVEnum {
	/**
	 * getEnumValue returns these numbers, not the ordinal.
	 */
	GALAXY(0),
	EXTERNAL_SOFTWARE(1);

	private final int value;

	PushInstallMode(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

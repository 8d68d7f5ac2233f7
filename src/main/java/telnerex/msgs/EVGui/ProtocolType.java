package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum ProtocolType of the EVGui subsystem.
 */
public enum ProtocolType implements CVEnum {
	/**
	 * getEnumValue returns this explicit number rather than the ordinal.
	 */
	FTP(0);

	private final int value;

	ProtocolType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

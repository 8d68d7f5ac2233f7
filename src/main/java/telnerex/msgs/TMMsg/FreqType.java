package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum FreqType of the TMMsg subsystem.
 */
public enum FreqType implements CVEnum {
	/**
	 * The numbers are the getEnumValue results; keep them fixed.
	 */
	Every(0),
	Weekly(1);

	private final int value;

	FreqType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

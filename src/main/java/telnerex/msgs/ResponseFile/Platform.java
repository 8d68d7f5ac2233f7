package telnerex.msgs.ResponseFile;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum Platform of the ResponseFile subsystem.
 */
public enum Platform implements CVEnum {
	/**
	 * 0 is what getEnumValue reports for AIXOS; keep it fixed.
	 */
	AIXOS(0);

	private final int value;

	Platform(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

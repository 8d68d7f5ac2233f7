package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum InvokedFrom of the TMMsg subsystem.
 */
public enum InvokedFrom implements CVEnum {
	/**
	 * Values 0 to 2 are the numbers getEnumValue returns.
	 */
	CLIENT(0),
	CLIENTGROUP(1),
	COMMCELL(2);

	private final int value;

	InvokedFrom(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

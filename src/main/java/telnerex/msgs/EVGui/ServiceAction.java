package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum ServiceAction of the EVGui subsystem.
 */
public enum ServiceAction implements CVEnum {
	/**
	 * The only constant. Its number 0 is set explicitly, not taken from its position.
	 */
	RESTART(0);

	private final int value;

	ServiceAction(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

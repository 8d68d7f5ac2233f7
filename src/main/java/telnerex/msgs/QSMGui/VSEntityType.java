package telnerex.msgs.QSMGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VSEntityType of the QSMGui subsystem.
 */
public enum VSEntityType implements CVEnum {
	/**
	 * The number is what getEnumValue reports for this constant; keep it fixed.
	 */
	VIRTUAL_MACHINE(0);

	private final int value;

	VSEntityType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

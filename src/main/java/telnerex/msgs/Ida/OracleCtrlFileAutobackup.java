/*
 * Control-file autobackup choice, carried as the int from getEnumValue: 0, 1 and 2 for the three
 * constants in order.
 */
package telnerex.msgs.Ida;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum OracleCtrlFileAutobackup of the Ida subsystem.
 */
public enum OracleCtrlFileAutobackup implements CVEnum {
	USE_RMAN_CONFIG(0),
	ON(1),
	OFF(2);

	private final int value;

	OracleCtrlFileAutobackup(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

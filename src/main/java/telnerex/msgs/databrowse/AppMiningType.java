package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum AppMiningType of the databrowse subsystem.
 */
public enum AppMiningType implements CVEnum {
	/**
	 * Explicit values are reported by getEnumValue, so reordering keeps them and renumbering does
	 * not.
	 */
	APP_BLOCK_MINING(0),
	APP_SNAP_MINING(1);

	private final int value;

	AppMiningType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.IdxMetadata;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum ExchBackupOption of the IdxMetadata subsystem.
 */
public enum ExchBackupOption implements CVEnum {
	/**
	 * The only constant; getEnumValue returns 0 for it.
	 */
	BLOCK_BKP(0);

	private final int value;

	ExchBackupOption(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

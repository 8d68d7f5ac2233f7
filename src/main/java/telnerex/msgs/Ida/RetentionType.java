package telnerex.msgs.Ida;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum RetentionType of the Ida subsystem.
 */
public enum RetentionType implements CVEnum {
	/**
	 * Values are explicit, so reordering the constants leaves them at 0 and 1.
	 */
	OBJECT_BASED_RETENTION(0),
	DAYS_BASED_RETENTION(1);

	private final int value;

	RetentionType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum TaskType of the TMMsg subsystem.
 */
public enum TaskType implements CVEnum {
	/**
	 * getEnumValue returns these numbers rather than the ordinal, so reordering constants keeps
	 * each value but renumbering changes it.
	 */
	SCHEDULE(0),
	SAVED_REPORT(1),
	SCHEDULE_POLICY(2);

	private final int value;

	TaskType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

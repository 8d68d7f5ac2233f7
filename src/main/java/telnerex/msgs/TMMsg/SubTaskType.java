package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SubTaskType of the TMMsg subsystem.
 */
public enum SubTaskType implements CVEnum {
	/**
	 * ADMIN (0) is the only constant, so no other subtask type value has a match.
	 */
	ADMIN(0);

	private final int value;

	SubTaskType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum TaskOperationType of the TMMsg subsystem.
 */
public enum TaskOperationType implements CVEnum {
	SITE_REPLICATION(0),
	BACKUP(1),
	VT(2),
	CUSTOM_QUERY_EXEC(3),
	RESTORE(4),
	DELAYED_CATALOGING(5),
	MEDIA_PREDICTION(6);

	private final int value;

	TaskOperationType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}

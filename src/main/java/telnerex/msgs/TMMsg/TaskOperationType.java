/*
 * Lists twenty-eight operation kinds, each given an explicit number from 0 to 27 that matches its
 * position in the declaration.
 */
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
	DELAYED_CATALOGING(4),
	RESTORE(5),
	MEDIA_PREDICTION(6),
	SEND_LOG_FILES(7),
	CONTENT_INDEXING(8),
	ERASE_DATA(9),
	CCM_IMPORT(10),
	SHARE_COMMCELL(11),
	CCM_EXPORT(12),
	DR_BACKUP(13),
	DOWNLOAD_UPDATES(14),
	AUX_COPY(15),
	INSTALL_UPDATES(16),
	DATA_AGING(17),
	MEDIA_REFRESHING(18),
	DISCOVER_PST(19),
	EXTERNAL_DATA_PROCESSOR(20),
	WORKFLOW(21),
	REMOVE_UPDATES(22),
	INSTALL_SOFTWARE(23),
	INSTALL_EXTERNAL_SOFTWARE(24),
	UNINSTALL_SOFTWARE(25),
	REINSTALL_SOFTWARE(26),
	UPGRADE_SOFTWARE(27);

	private final int value;

	TaskOperationType(int value) {
		this.value = value;
	}

	/**
	 * Returns the constructor argument, not ordinal(). Inserting a constant mid-list with a new
	 * number therefore leaves every existing value unchanged.
	 */
	@Override
	public int getEnumValue() {
		return value;
	}
}

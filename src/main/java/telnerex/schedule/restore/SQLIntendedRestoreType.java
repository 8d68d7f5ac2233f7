package telnerex.schedule.restore;

/**
 * What a SQL Server restore is meant to do, as chosen on the browse dialog's SQL panel.
 */
public enum SQLIntendedRestoreType {
	/**
	 * Five values, alongside the five SQL restore texts in RestoreStringBank.
	 */
	RESTORE_IN_PLACE, RESTORE_OUT_OF_PLACE, RESTORE_TO_DISK, ADVANCED_RESTORE, INSTANCE_RECOVERY

}

package telnerex.schedule.restore;

/**
 * Gives the restore task the options chosen on the browse dialog before the browse.
 */
public interface RestoreOptionsProvider {

	/**
	 * The SQL Server restore picked on the browse dialog.
	 */
	SQLIntendedRestoreType getIntendedRestoreTypeForSql();

}

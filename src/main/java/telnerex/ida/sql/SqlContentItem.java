package telnerex.ida.sql;

/**
 * A file group (or one of its physical files) of a SQL database chosen for a subclient or a
 * restore.
 */
public class SqlContentItem {

	public int sqlBackupSetId;
	public int fileGroupId;
	public boolean fileGroupSelected;
	public int physicalFileId;
	public String logicalFileName = "";

	/**
	 * Shown by its logical file name, which is empty by default.
	 */
	public String toString() {
		return logicalFileName;
	}
}

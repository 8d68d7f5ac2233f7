package telnerex.components;

import java.util.Vector;

/**
 * The DB2 properties of a subclient.
 */
public class DB2SubClientData {

	public int subClientId;

	public String subClientName = "";

	/** Backup type (online, offline...). */
	public int backupType;

	public boolean backupLogFiles;

	public boolean deleteLogFiles;

	/** Whether the subclient's backups can be browsed table by table. */
	public boolean enableTableBrowse;

	/**
	 * Bean-style getter for enableTableBrowse; the field is public as well, so callers may also
	 * set it directly.
	 */
	public boolean isEnableTableBrowse() {
		return enableTableBrowse;
	}

	/** The table spaces the subclient contains. */
	public Vector<String> tableSpaces = new Vector<String>();
}

package telnerex.ida.sql;

import telnerex.net.IdNameItem;

/**
 * A file of a SQL database: its logical and physical names, size and database.
 */
public class SqlDatabaseDevice {

	public IdNameItem m_databaseId;
	public String m_logicalName = "";
	public String m_physicalName = "";
	public long m_size;

	/**
	 * Shown by its logical name, which is empty by default.
	 */
	public String toString() {
		return m_logicalName;
	}
}

package telnerex.ida.sql;

import telnerex.net.IdNameItem;

/**
 * A SQL database as the agent lists it.
 */
public class SqlDatabaseObject {

	public IdNameItem m_databaseId;
	public int m_creationTimeInt;
	public int m_status;
	public int m_options;
	public String m_version = "";
	public int recoveryModel;

	public String toString() {
		// Shown by the database name, or empty while no id is set.
		return m_databaseId == null ? "" : m_databaseId.getName();
	}
}

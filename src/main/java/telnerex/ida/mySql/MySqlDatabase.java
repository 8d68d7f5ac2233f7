/*
 * Record of a MySQL database with public fields; getCopy gives an independent copy and toString
 * shows the database name.
 */
package telnerex.ida.mySql;

import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * A MySQL database as the agent lists it, with the tables (devices) chosen for its restore.
 */
public class MySqlDatabase {

	public IdNameItem m_databaseId = new IdNameItem(0, "");
	public IdNameItem m_associatedSubClientId = new IdNameItem(0, "");
	public long m_databaseSize;
	public int m_creationTimeInt;
	public String m_creationTime = "";
	public Vector m_devicesList = new Vector();

	public MySqlDatabase getCopy() {
		MySqlDatabase d = new MySqlDatabase();
		d.m_databaseId = new IdNameItem(m_databaseId.getId(), m_databaseId.getName());
		d.m_associatedSubClientId = new IdNameItem(m_associatedSubClientId.getId(), m_associatedSubClientId.getName());
		d.m_databaseSize = m_databaseSize;
		d.m_creationTimeInt = m_creationTimeInt;
		d.m_creationTime = m_creationTime;
		// New IdNameItem objects and a new vector, so edits to the copy's ids or device list leave
		// the original alone; the device entries themselves are shared.
		d.m_devicesList = new Vector(m_devicesList);
		return d;
	}

	@Override
	public String toString() {
		return m_databaseId.getName();
	}
}

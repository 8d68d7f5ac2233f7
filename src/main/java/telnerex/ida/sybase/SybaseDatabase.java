package telnerex.ida.sybase;

import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * A Sybase database as the agent lists it (item 14022) with its devices.
 */
public class SybaseDatabase {

	/** System databases (master, model, sybsystemprocs...) have a system flag set. */
	public static final int SYSTEM_DATABASE_FLAG = 1;

	public IdNameItem m_databaseId = new IdNameItem(0, "");
	public IdNameItem m_associatedSubClientId = new IdNameItem(0, "");
	public long m_databaseSize;
	public int m_creationTimeInt;
	public String m_creationTime = "";
	public int m_systemFlags;
	public int m_status;
	public int m_status2;
	public int m_options;
	public int m_options2;
	public int m_dbRecoveryOrder;
	public String m_owner = "";
	/**
	 * Holds SybaseDatabaseDevice objects; getCopy casts each one, so any other element makes it
	 * throw.
	 */
	public Vector m_devicesList = new Vector();

	public void addDatabaseDevice(SybaseDatabaseDevice device) {
		m_devicesList.addElement(device);
	}

	public boolean isSystemDatabase() {
		// Only bit 1 of the system flags counts.
		return (m_systemFlags & SYSTEM_DATABASE_FLAG) != 0;
	}

	/** A copy of the database and of its devices. */
	public SybaseDatabase getCopy() {
		SybaseDatabase d = new SybaseDatabase();
		// The copy gets new ids and copied devices, so renaming in the copy, as the restore panel
		// does to device ids, leaves this database unchanged.
		d.m_databaseId = new IdNameItem(m_databaseId.getId(), m_databaseId.getName());
		d.m_associatedSubClientId = new IdNameItem(m_associatedSubClientId.getId(), m_associatedSubClientId.getName());
		d.m_databaseSize = m_databaseSize;
		d.m_creationTimeInt = m_creationTimeInt;
		d.m_creationTime = m_creationTime;
		d.m_systemFlags = m_systemFlags;
		d.m_status = m_status;
		d.m_status2 = m_status2;
		d.m_options = m_options;
		d.m_options2 = m_options2;
		d.m_dbRecoveryOrder = m_dbRecoveryOrder;
		d.m_owner = m_owner;
		for (Object o : m_devicesList) {
			d.m_devicesList.addElement(((SybaseDatabaseDevice) o).copy());
		}
		return d;
	}

	/** The state of the database (the status bits of sysdatabases). */
	public String getStatusString() {
		// The checks are ordered: Suspect wins over Loading, and Loading over Offline; status
		// 0x120 shows Suspect, and Online is shown only when none of the three bits is set.
		if ((m_status & 0x100) != 0) {
			return SybaseStringBank.Suspect.getI18n();
		}
		if ((m_status & 0x20) != 0) {
			return SybaseStringBank.Loading.getI18n();
		}
		if ((m_status2 & 0x10) != 0) {
			return SybaseStringBank.Offline.getI18n();
		}
		return SybaseStringBank.Online.getI18n();
	}

	@Override
	public String toString() {
		return m_databaseId.getName();
	}
}

package telnerex.ida.sybase;

import telnerex.net.IdNameItem;

/**
 * A device of a Sybase database: its logical name (the id item), physical name and size, as restored (the name and path can be changed for the restore).
 */
public class SybaseDatabaseDevice {

	public IdNameItem m_deviceId = new IdNameItem(0, "");
	public IdNameItem m_databaseId = new IdNameItem(0, "");
	public String m_physicalName = "";
	public String m_oldDeviceName = "";
	public long m_size;
	public boolean m_isSystemDatabase;

	/**
	 * The id items are rebuilt, so replacing or changing them on the copy leaves this device
	 * untouched; the strings are immutable and are shared.
	 */
	public SybaseDatabaseDevice copy() {
		SybaseDatabaseDevice d = new SybaseDatabaseDevice();
		d.m_deviceId = new IdNameItem(m_deviceId.getId(), m_deviceId.getName());
		d.m_databaseId = new IdNameItem(m_databaseId.getId(), m_databaseId.getName());
		d.m_physicalName = m_physicalName;
		d.m_oldDeviceName = m_oldDeviceName;
		d.m_size = m_size;
		d.m_isSystemDatabase = m_isSystemDatabase;
		return d;
	}

	/** The device in one line, for the log. */
	public String getStringFormat() {
		return "database=" + m_databaseId.getName() + " device=" + m_deviceId.getName() + " old=" + m_oldDeviceName + " physical="
				+ m_physicalName + " size=" + m_size + " system=" + m_isSystemDatabase;
	}

	@Override
	public String toString() {
		return m_deviceId.getName();
	}
}

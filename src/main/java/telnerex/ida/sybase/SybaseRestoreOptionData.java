package telnerex.ida.sybase;

import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.BitSet;
import java.util.TimeZone;
import java.util.Vector;

/**
 * The choices of a Sybase restore: source entity, databases (instance or single database), point in time, destination server, devices, media.
 */
public class SybaseRestoreOptionData {

	public CvEntity m_appIdItem;
	public Vector m_databaseList;
	public boolean m_instanceRestore;
	public int m_restoreFromTime;
	public int m_restoreRefTime;
	public int m_pointInTime;
	/**
	 * The JVM default time zone at the time this object is made.
	 */
	public TimeZone m_timeZone = TimeZone.getDefault();
	/** 2 unconditional overwrite, 8 point in time, 0x20 recover, 0x40 no recover. */
	public int m_options = 0x20;
	public int m_copyPrecedence;
	public DatabaseChainObject m_selectedDatabaseChain;
	public int m_mediaAgentId;
	public int library;
	public int drivePoolId;
	public IdNameItem m_destinationServerId;
	public IdNameItem m_destinationClientId;
	public String m_encryptionPass = "";
	/**
	 * Grows as bits are set; an index never set reads false.
	 */
	private final BitSet extendedOptions = new BitSet();

	public SybaseRestoreOptionData() {
	}

	/**
	 * The vector is kept, not copied, so later changes to it show here.
	 */
	public SybaseRestoreOptionData(CvEntity appIdItem, Vector databases, boolean instanceRestore) {
		this.m_appIdItem = appIdItem;
		this.m_databaseList = databases;
		this.m_instanceRestore = instanceRestore;
	}

	/** Extended option 0: create the devices, 1: step by step restore. */
	public boolean isExtendedOptionExists(int index) {
		return extendedOptions.get(index);
	}

	public void setExtendedOption(int index, boolean value) {
		extendedOptions.set(index, value);
	}

	public String getExtendedOptions() {
		return Utils.convertBitSetToString(extendedOptions);
	}

	/**
	 * Returns the first database with that id, or null when none matches or the list is null. Each
	 * element must be a SybaseDatabase.
	 */
	public SybaseDatabase getDatabaseFromList(int databaseId) {
		if (m_databaseList != null) {
			for (Object o : m_databaseList) {
				if (((SybaseDatabase) o).m_databaseId.getId() == databaseId) {
					return (SybaseDatabase) o;
				}
			}
		}
		return null;
	}
}

package telnerex.ida.mySql;

import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.TimeZone;
import java.util.Vector;

/**
 * The choices of a MySQL restore: source, databases (or the instance), point in time, destination server, media, staging.
 */
public class MySqlRestoreOptionData {

	public CvEntity m_appIdItem;
	/**
	 * Elements must be MySqlDatabase; MySqlRstTask casts each one when it writes the restore.
	 */
	public Vector m_databaseList;
	public boolean m_instanceRestore;
	public int m_restoreFromTime;
	public int m_restoreRefTime;
	public int m_pointInTime;
	/**
	 * Taken from the JVM default zone when the object is created.
	 */
	public TimeZone m_timeZone = TimeZone.getDefault();
	/** 2 unconditional overwrite, 8 point in time. */
	public int m_options;
	public int m_copyPrecedence;
	public int m_mediaAgentId;
	public int library;
	public int drivePoolId;
	public IdNameItem m_destinationServerId;
	public IdNameItem m_destinationClientId;
	public String m_encryptionPass = "";
	/**
	 * Both parts default to true, matching the checked boxes of the advanced restore panel.
	 */
	public boolean m_restoreData = true;
	public boolean m_restoreLogs = true;
	public String m_stagingPath = "";

	public MySqlRestoreOptionData() {
	}

	/**
	 * The vector is kept as given, not copied.
	 */
	public MySqlRestoreOptionData(CvEntity appIdItem, Vector databases, boolean instanceRestore) {
		this.m_appIdItem = appIdItem;
		this.m_databaseList = databases;
		this.m_instanceRestore = instanceRestore;
	}
}

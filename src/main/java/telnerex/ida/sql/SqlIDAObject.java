/*
 * Plain record of one agent's settings, held in public fields that callers fill and read directly.
 * Only the app id item has a getter.
 */
package telnerex.ida.sql;

import telnerex.net.IdIdItem;
import telnerex.cte.net.IdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;

/**
 * The SQL Server agent (type 81) of a client as the client list reports it.
 */
public class SqlIDAObject {

	/**
	 * Returned by getAppIdItem, and null until a caller sets it.
	 */
	public SelfAppIdItem m_appIdItem;
	public IdNameItem m_version;
	public IdNameItem m_priority;
	public IdNameItem m_activityStatus;
	public IdNameItem m_installedDate;
	public IdIdItem m_checkForSubClients;
	public IdNameItem m_defaultStoragePolicy;
	public boolean m_dataStatics;
	public int m_doFullBackup;
	public int m_enableAutoDiscovery;
	public IdIdItem m_scheduleNewDatabase;
	public int m_debugLevel;
	public boolean m_networkTracing;
	public int m_vdiTimeOut;
	public IdNameItem m_userNameItem;
	public IdIdNameItem m_department;
	public boolean m_markedForDelete;
	public boolean useWindowsAuthentication;
	public boolean overrideOptions;
	/**
	 * These strings start empty rather than null, so they can be read without a null check before
	 * they are filled.
	 */
	public String userName = "";
	public String description = "";
	public boolean autoDiscoverSQLInstanceFlag;
	public boolean enableContentAutoDiscoveryAndShuffling;

	public SelfAppIdItem getAppIdItem() {
		return m_appIdItem;
	}
}

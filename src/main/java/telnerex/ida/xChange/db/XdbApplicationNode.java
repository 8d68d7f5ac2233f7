/*
 * Holds the Exchange database agent settings as plain properties. Each field has a getter and a
 * setter, and no method reads another field, so each value is only what a caller last set.
 * Defaults are zero, false, "" for the strings and null for both version items. The constructors
 * pass the name, and the app type when given, to the base application node.
 */
package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.ApplicationNode;

/**
 * The Exchange database agent of a client, with the agent settings the client list reports.
 */
public class XdbApplicationNode extends ApplicationNode {

	public XdbApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	public XdbApplicationNode(IContext context, String name) {
		super(context, name);
	}

	/**
	 * Sets the instanceId field, which is inherited from the base node and not declared in this
	 * class.
	 */
	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	private int backupLevel;

	public int getBackupLevel() {
		return backupLevel;
	}

	public void setBackupLevel(int backupLevel) {
		this.backupLevel = backupLevel;
	}

	private int backupSetId;

	public int getBackupSetId() {
		return backupSetId;
	}

	public void setBackupSetId(int backupSetId) {
		this.backupSetId = backupSetId;
	}

	private String changeJournalUserName = "";

	public String getChangeJournalUserName() {
		return changeJournalUserName;
	}

	public void setChangeJournalUserName(String changeJournalUserName) {
		this.changeJournalUserName = changeJournalUserName;
	}

	private String dcDBFileLoc = "";

	public String getDcDBFileLoc() {
		return dcDBFileLoc;
	}

	public void setDcDBFileLoc(String dcDBFileLoc) {
		this.dcDBFileLoc = dcDBFileLoc;
	}

	/**
	 * Two version items are kept, this one and xchangeVersion below, and they are set separately.
	 * The browse node's Exchange 2007 check reads only this one, treating an id of 12 or above as
	 * Exchange 2007 and later.
	 */
	private IdNameItem exchangeVersionIdNameItem;

	public IdNameItem getExchangeVersionIdNameItem() {
		return exchangeVersionIdNameItem;
	}

	public void setExchangeVersionIdNameItem(IdNameItem exchangeVersionIdNameItem) {
		this.exchangeVersionIdNameItem = exchangeVersionIdNameItem;
	}

	private boolean generateExActivityLog;

	/**
	 * isGenerateExActivityLog and getGenerateExActivityLog return the same field; needMoreConfig
	 * and copy-style pairs work the same way.
	 */
	public boolean isGenerateExActivityLog() {
		return generateExActivityLog;
	}

	public boolean getGenerateExActivityLog() {
		return generateExActivityLog;
	}

	public void setGenerateExActivityLog(boolean generateExActivityLog) {
		this.generateExActivityLog = generateExActivityLog;
	}

	private String serverName = "";

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	private String siteAccount = "";

	public String getSiteAccount() {
		return siteAccount;
	}

	public void setSiteAccount(String siteAccount) {
		this.siteAccount = siteAccount;
	}

	private int throtllingParamter;

	public int getThrotllingParamter() {
		return throtllingParamter;
	}

	public void setThrotllingParamter(int throtllingParamter) {
		this.throtllingParamter = throtllingParamter;
	}

	/**
	 * Kept as a long; no bit of it is interpreted in this class.
	 */
	private long xchangeFlags;

	public long getXchangeFlags() {
		return xchangeFlags;
	}

	public void setXchangeFlags(long xchangeFlags) {
		this.xchangeFlags = xchangeFlags;
	}

	private IdNameItem xchangeVersion;

	public IdNameItem getXchangeVersion() {
		return xchangeVersion;
	}

	public void setXchangeVersion(IdNameItem xchangeVersion) {
		this.xchangeVersion = xchangeVersion;
	}

	private boolean needMoreConfig;

	public boolean isNeedMoreConfig() {
		return needMoreConfig;
	}

	public boolean getNeedMoreConfig() {
		return needMoreConfig;
	}

	public void setNeedMoreConfig(boolean needMoreConfig) {
		this.needMoreConfig = needMoreConfig;
	}

	/**
	 * Set independently of serverName; nothing here keeps the id and the name consistent.
	 */
	private int exchangeServerId;

	public int getExchangeServerId() {
		return exchangeServerId;
	}

	public void setExchangeServerId(int exchangeServerId) {
		this.exchangeServerId = exchangeServerId;
	}
}

/*
 * Holds the settings of one Exchange mailbox agent as plain mutable fields, each with a getter and
 * a setter. None of the fields depend on one another, so they can be set in any order. Boolean
 * settings have both an is- and a get- accessor that read the same field. String settings start as
 * "" so that an unset value reads as empty, but the setters store whatever they are given,
 * including null. The newBackupSetNode override makes the superclass build XmbBackupSetNode
 * children, and those in turn build XmbSubClientNode children.
 */
package telnerex.ida.xChange.mailbox;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;

/**
 * The Exchange mailbox agent of a client, with the agent settings the client list reports.
 */
public class XmbApplicationNode extends ApplicationNode {

	/**
	 * The superclass takes name before appTypeId, which is the reverse of this constructor's
	 * parameter order, so keep the swap when changing either signature.
	 */
	public XmbApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	/**
	 * Fixed at three slots, each null until filled; the getter returns this same array, so callers
	 * read and write the slots in place and its length never changes.
	 */
	private final String[] restoreMsgs = new String[3];

	/** The three texts of messages restored as stubs' replacements, as the agent reports them. */
	public String[] getRestoreMsgs() {
		return restoreMsgs;
	}

	/**
	 * Writes the instanceId field inherited from ApplicationNode, since no field of that name is
	 * declared in this class.
	 */
	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * Factory hook called by the superclass, so every backup set created under this agent is an
	 * XmbBackupSetNode.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new XmbBackupSetNode(context, name, id);
	}

	private boolean contentAutoDiscoveryEnabled;

	/**
	 * Returns the same field as getContentAutoDiscoveryEnabled, so one setter call changes what
	 * both accessors report.
	 */
	public boolean isContentAutoDiscoveryEnabled() {
		return contentAutoDiscoveryEnabled;
	}

	public boolean getContentAutoDiscoveryEnabled() {
		return contentAutoDiscoveryEnabled;
	}

	public void setContentAutoDiscoveryEnabled(boolean contentAutoDiscoveryEnabled) {
		this.contentAutoDiscoveryEnabled = contentAutoDiscoveryEnabled;
	}

	private boolean enableAutoDiscover;

	public boolean isEnableAutoDiscover() {
		return enableAutoDiscover;
	}

	public boolean getEnableAutoDiscover() {
		return enableAutoDiscover;
	}

	public void setEnableAutoDiscover(boolean enableAutoDiscover) {
		this.enableAutoDiscover = enableAutoDiscover;
	}

	private boolean exchangeOnline;

	public boolean isExchangeOnline() {
		return exchangeOnline;
	}

	public boolean getExchangeOnline() {
		return exchangeOnline;
	}

	public void setExchangeOnline(boolean exchangeOnline) {
		this.exchangeOnline = exchangeOnline;
	}

	/**
	 * Starts as "" rather than null; setting it to null makes the getter return null.
	 */
	private String exchangeOnlineProfileName = "";

	public String getExchangeOnlineProfileName() {
		return exchangeOnlineProfileName;
	}

	public void setExchangeOnlineProfileName(String exchangeOnlineProfileName) {
		this.exchangeOnlineProfileName = exchangeOnlineProfileName;
	}

	/**
	 * Kept apart from exchangeVersionIdNameItem: setting one does not update the other, and both
	 * start as null.
	 */
	private IdNameItem exchangeVersion;

	public IdNameItem getExchangeVersion() {
		return exchangeVersion;
	}

	public void setExchangeVersion(IdNameItem exchangeVersion) {
		this.exchangeVersion = exchangeVersion;
	}

	private IdNameItem exchangeVersionIdNameItem;

	public IdNameItem getExchangeVersionIdNameItem() {
		return exchangeVersionIdNameItem;
	}

	public void setExchangeVersionIdNameItem(IdNameItem exchangeVersionIdNameItem) {
		this.exchangeVersionIdNameItem = exchangeVersionIdNameItem;
	}

	private boolean hostedExchange;

	public boolean isHostedExchange() {
		return hostedExchange;
	}

	public boolean getHostedExchange() {
		return hostedExchange;
	}

	public void setHostedExchange(boolean hostedExchange) {
		this.hostedExchange = hostedExchange;
	}

	private String mailboxName = "";

	public String getMailboxName() {
		return mailboxName;
	}

	public void setMailboxName(String mailboxName) {
		this.mailboxName = mailboxName;
	}

	private boolean optimizeDataForSearchEnabled;

	public boolean isOptimizeDataForSearchEnabled() {
		return optimizeDataForSearchEnabled;
	}

	public boolean getOptimizeDataForSearchEnabled() {
		return optimizeDataForSearchEnabled;
	}

	public void setOptimizeDataForSearchEnabled(boolean optimizeDataForSearchEnabled) {
		this.optimizeDataForSearchEnabled = optimizeDataForSearchEnabled;
	}

	private String profileName = "";

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	/**
	 * Defaults to 0 until the setter is called; the same holds for recalToRecFolOWA.
	 */
	private int recalToRecFolOAdd;

	public int getRecalToRecFolOAdd() {
		return recalToRecFolOAdd;
	}

	public void setRecalToRecFolOAdd(int recalToRecFolOAdd) {
		this.recalToRecFolOAdd = recalToRecFolOAdd;
	}

	private int recalToRecFolOWA;

	public int getRecalToRecFolOWA() {
		return recalToRecFolOWA;
	}

	public void setRecalToRecFolOWA(int recalToRecFolOWA) {
		this.recalToRecFolOWA = recalToRecFolOWA;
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

	private String siteOnlineAccount = "";

	public String getSiteOnlineAccount() {
		return siteOnlineAccount;
	}

	public void setSiteOnlineAccount(String siteOnlineAccount) {
		this.siteOnlineAccount = siteOnlineAccount;
	}

	/**
	 * Defaults to false; it is read through either isNeedMoreConfig or getNeedMoreConfig.
	 */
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
	 * Defaults to 0 when the agent never reports a server id.
	 */
	private int exchangeServerId;

	public int getExchangeServerId() {
		return exchangeServerId;
	}

	public void setExchangeServerId(int exchangeServerId) {
		this.exchangeServerId = exchangeServerId;
	}
}

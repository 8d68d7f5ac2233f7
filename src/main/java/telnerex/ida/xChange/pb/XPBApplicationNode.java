/*
 * Holds the settings of one public folder or SharePoint document agent as independent mutable
 * fields. Two nested holders, SharepointDBProperty and StubRules, are each created once per node
 * and returned by reference, so callers change those settings through the returned object rather
 * than through setters on this class. The newBackupSetNode override makes backup sets
 * XPBBackupSetNode, and those build XPBSubClientNode children. String fields start as "", and
 * boolean and int fields start as false and 0.
 */
package telnerex.ida.xChange.pb;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.Common.UserPassword;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;

/**
 * The Exchange public folder (and SharePoint document) agent of a client, with the agent settings the client list reports.
 */
public class XPBApplicationNode extends ApplicationNode {

	/**
	 * The superclass receives name before appTypeId, the reverse of this constructor's order.
	 */
	public XPBApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	/** SharePoint database settings of the agent. */
	public static class SharepointDBProperty {
		/**
		 * Starts as ""; both boolean fields start as false.
		 */
		private String indexPath = "";
		private boolean sqlHostedOnRemoteIIS;
		private boolean lockDownRelease;
		/**
		 * Final and created with the holder, so callers fill the same UserPassword in place
		 * through getSsoUser.
		 */
		private final UserPassword ssoUser = new UserPassword();

		public String getIndexPath() { return indexPath; }
		public void setIndexPath(String indexPath) { this.indexPath = indexPath; }
		public boolean isSqlHostedOnRemoteIIS() { return sqlHostedOnRemoteIIS; }
		public void setSqlHostedOnRemoteIIS(boolean b) { this.sqlHostedOnRemoteIIS = b; }
		public boolean isLockDownRelease() { return lockDownRelease; }
		public void setLockDownRelease(boolean b) { this.lockDownRelease = b; }
		public UserPassword getSsoUser() { return ssoUser; }
	}

	/** How the data migrator keeps stubs of the migrated documents. */
	public static class StubRules {
		/**
		 * The only setting that defaults to true; the other stub settings start as 0 or false.
		 */
		private boolean preserveStubs = true;
		private int pruneStubsAfterNumDays;
		private int createNewIndexEveryNumOperations;
		private boolean doNotCreateStub;

		public boolean isPreserveStubs() { return preserveStubs; }
		public void setPreserveStubs(boolean b) { this.preserveStubs = b; }
		public int getPruneStubsAfterNumDays() { return pruneStubsAfterNumDays; }
		public void setPruneStubsAfterNumDays(int days) { this.pruneStubsAfterNumDays = days; }
		public int getCreateNewIndexEveryNumOperations() { return createNewIndexEveryNumOperations; }
		public void setCreateNewIndexEveryNumOperations(int n) { this.createNewIndexEveryNumOperations = n; }
		public boolean isDoNotCreateStub() { return doNotCreateStub; }
		public void setDoNotCreateStub(boolean b) { this.doNotCreateStub = b; }
	}

	/**
	 * Three slots, null until written; callers write them through the array that getRestoreMsgs
	 * returns.
	 */
	private final String[] restoreMsgs = new String[3];
	/**
	 * Final, so every getSharepointDBProperty call returns the same instance for the node's
	 * lifetime; the same holds for stubRules.
	 */
	private final SharepointDBProperty sharepointDBProperty = new SharepointDBProperty();
	private final StubRules stubRules = new StubRules();

	public String[] getRestoreMsgs() {
		return restoreMsgs;
	}

	public SharepointDBProperty getSharepointDBProperty() {
		return sharepointDBProperty;
	}

	public StubRules getStubRules() {
		return stubRules;
	}

	/**
	 * Factory hook called by the superclass, so backup sets created under this agent are
	 * XPBBackupSetNode.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new XPBBackupSetNode(context, name, id);
	}

	private boolean contentAutoDiscoveryEnabled;

	public boolean isContentAutoDiscoveryEnabled() {
		return contentAutoDiscoveryEnabled;
	}

	/**
	 * Reads the same field as isContentAutoDiscoveryEnabled.
	 */
	public boolean getContentAutoDiscoveryEnabled() {
		return contentAutoDiscoveryEnabled;
	}

	public void setContentAutoDiscoveryEnabled(boolean contentAutoDiscoveryEnabled) {
		this.contentAutoDiscoveryEnabled = contentAutoDiscoveryEnabled;
	}

	private String mailboxName = "";

	public String getMailboxName() {
		return mailboxName;
	}

	public void setMailboxName(String mailboxName) {
		this.mailboxName = mailboxName;
	}

	private String profileName = "";

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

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

	/**
	 * Stays 0 until the setter is called; nothing in this class reads it.
	 */
	private int sharepointVersion;

	public int getSharepointVersion() {
		return sharepointVersion;
	}

	public void setSharepointVersion(int sharepointVersion) {
		this.sharepointVersion = sharepointVersion;
	}

	private String siteAccount = "";

	public String getSiteAccount() {
		return siteAccount;
	}

	public void setSiteAccount(String siteAccount) {
		this.siteAccount = siteAccount;
	}

	private boolean needMoreConfig;

	public boolean isNeedMoreConfig() {
		return needMoreConfig;
	}

	/**
	 * Same field as isNeedMoreConfig.
	 */
	public boolean getNeedMoreConfig() {
		return needMoreConfig;
	}

	public void setNeedMoreConfig(boolean needMoreConfig) {
		this.needMoreConfig = needMoreConfig;
	}
}

/*
 * Agent node for the SharePoint database agent. It keeps the entity it was built from plus agent
 * settings held as fields, and both backup set factory overrides build SharePointV2BackupSetNode
 * children. Each setting is a plain field with a getter and a setter; nothing here checks or
 * derives values.
 */
package telnerex.ida.sharepointV2;

import telnerex.cte.component.dock.IContext;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The SharePoint (2003 / 2007 database) agent of a client: its accounts, server and the SharePoint version; its backup sets hold the SharePoint subclients.
 */
public class SharePointV2ApplicationNode extends ApplicationNode {

	/**
	 * Fixed at construction; it is the only field here without a setter.
	 */
	private final CvEntity appEntity;

	public SharePointV2ApplicationNode(IContext context, CvEntity entity, String name, int appTypeId) {
		super(context, name, appTypeId);
		this.appEntity = entity;
	}

	public CvEntity getAppEntity() {
		return appEntity;
	}

	/**
	 * Both overrides build SharePointV2BackupSetNode; the second also passes the default app node
	 * on.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new SharePointV2BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new SharePointV2BackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * The string settings start empty, not null, so callers can use them without a null check
	 * until a setter passes null.
	 */
	private String siteAccount = "";

	public String getSiteAccount() {
		return siteAccount;
	}

	public void setSiteAccount(String siteAccount) {
		this.siteAccount = siteAccount;
	}

	private String adminGroupAccount = "";

	public String getAdminGroupAccount() {
		return adminGroupAccount;
	}

	public void setAdminGroupAccount(String adminGroupAccount) {
		this.adminGroupAccount = adminGroupAccount;
	}

	private String serverName = "";

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Zero until it is set.
	 */
	private int backupLevel;

	public int getBackupLevel() {
		return backupLevel;
	}

	public void setBackupLevel(int backupLevel) {
		this.backupLevel = backupLevel;
	}

	/**
	 * Null until it is set, unlike the string settings.
	 */
	private IdNameItem sharePointDBVersion;

	public IdNameItem getSharePointDBVersion() {
		return sharePointDBVersion;
	}

	public void setSharePointDBVersion(IdNameItem sharePointDBVersion) {
		this.sharePointDBVersion = sharePointDBVersion;
	}

	private boolean forceTopManagerRelease;

	public boolean isForceTopManagerRelease() {
		return forceTopManagerRelease;
	}

	/**
	 * Returns the same field as isForceTopManagerRelease; sqlDbsHostedRemotely and onDemand follow
	 * the same pattern.
	 */
	public boolean getForceTopManagerRelease() {
		return forceTopManagerRelease;
	}

	public void setForceTopManagerRelease(boolean forceTopManagerRelease) {
		this.forceTopManagerRelease = forceTopManagerRelease;
	}

	private boolean sqlDbsHostedRemotely;

	public boolean isSqlDbsHostedRemotely() {
		return sqlDbsHostedRemotely;
	}

	public boolean getSqlDbsHostedRemotely() {
		return sqlDbsHostedRemotely;
	}

	public void setSqlDbsHostedRemotely(boolean sqlDbsHostedRemotely) {
		this.sqlDbsHostedRemotely = sqlDbsHostedRemotely;
	}

	private String indexBackupRestorePath = "";

	public String getIndexBackupRestorePath() {
		return indexBackupRestorePath;
	}

	public void setIndexBackupRestorePath(String indexBackupRestorePath) {
		this.indexBackupRestorePath = indexBackupRestorePath;
	}

	/**
	 * False until it is set.
	 */
	private boolean onDemand;

	public boolean isOnDemand() {
		return onDemand;
	}

	public boolean getOnDemand() {
		return onDemand;
	}

	public void setOnDemand(boolean onDemand) {
		this.onDemand = onDemand;
	}
}

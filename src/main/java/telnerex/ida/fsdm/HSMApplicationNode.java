/*
 * An agent node that creates HSMBackupSetNode children through its two factory overrides and opens
 * HSMApplicationPropertyDialog for properties. It also keeps an owner client id and migration
 * server, stub recovery, user and AD values. These are only stored and returned.
 */
package telnerex.ida.fsdm;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

import javax.swing.JDialog;

/**
 * A data migrator (HSM) agent of a client: its backup sets (archive sets) are grouped under an ILM classes node; it keeps the migration server and the AD account it reads user data with.
 */
public class HSMApplicationNode extends ApplicationNode {

	public HSMApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new HSMBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		// Passes the given default agent node on, unlike the three-argument version.
		return new HSMBackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * Stays 0 unless the four-argument constructor is used.
	 */
	private int ownerClientId;

	public HSMApplicationNode(IContext context, String name, int appTypeId, int clientId) {
		this(context, name, appTypeId);
		// Assigned after this(...), so while the base constructor runs the owner id is still 0.
		this.ownerClientId = clientId;
	}

	public int getOwnerClientId() {
		return ownerClientId;
	}

	@Override
	protected JDialog newApplicationPropertyDialog(ApplicationNode node, boolean lock) {
		// The dialog gets the node passed in, which need not be this node.
		return new HSMApplicationPropertyDialog(node, lock);
	}

	private String serverName = "";

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	private int maxStubRecoveryItem;

	public int getMaxStubRecoveryItem() {
		return maxStubRecoveryItem;
	}

	public void setMaxStubRecoveryItem(int maxStubRecoveryItem) {
		this.maxStubRecoveryItem = maxStubRecoveryItem;
	}

	/**
	 * Kept apart from adUserName; setting one does not change the other.
	 */
	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String adUserName = "";

	public String getAdUserName() {
		return adUserName;
	}

	public void setAdUserName(String adUserName) {
		this.adUserName = adUserName;
	}

	private String adDomainName = "";

	public String getAdDomainName() {
		return adDomainName;
	}

	public void setAdDomainName(String adDomainName) {
		this.adDomainName = adDomainName;
	}
}

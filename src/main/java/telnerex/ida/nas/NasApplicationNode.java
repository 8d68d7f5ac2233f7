/*
 * Represents a NAS agent node in the tree whose three backup set factory overloads all create
 * NasBackupSetNode children. It also holds the filer's NDMP settings (host type, CIFS and proxy
 * stub paths, port, primary and secondary client items, a properties flag, host name and user
 * name) as plain fields with getters and setters. None of these settings is checked or derived
 * here. The strings start empty, the numbers at zero and the client items at null.
 */
package telnerex.ida.nas;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The NDMP (NAS) agent of a filer: its backup sets hold the NAS subclients; it keeps the filer's NDMP settings.
 */
public class NasApplicationNode extends ApplicationNode {

	public NasApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new NasBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new NasBackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * Unlike the other two overloads, this one also records on the new node whether it is a turbo
	 * backup set and whether the client is a non-NDMP filer. Both are assigned after construction,
	 * so the node's constructor cannot see them.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, boolean isNasTurboBackupSet, CommNetTreeNode defaultAppNode,
			boolean isClientNonNdmpFiler) {
		NasBackupSetNode n = new NasBackupSetNode(context, name, id, defaultAppNode);
		n.isNasTurboBackupset = isNasTurboBackupSet;
		n.isClientNonNdmpFiler = isClientNonNdmpFiler;
		return n;
	}

	private int nDMPHostType;

	public int getNDMPHostType() {
		return nDMPHostType;
	}

	public void setNDMPHostType(int nDMPHostType) {
		this.nDMPHostType = nDMPHostType;
	}

	private String cifsPath = "";

	public String getCifsPath() {
		return cifsPath;
	}

	public void setCifsPath(String cifsPath) {
		this.cifsPath = cifsPath;
	}

	private String proxyStubPath = "";

	public String getProxyStubPath() {
		return proxyStubPath;
	}

	public void setProxyStubPath(String proxyStubPath) {
		this.proxyStubPath = proxyStubPath;
	}

	private int nasPort;

	public int getNasPort() {
		return nasPort;
	}

	public void setNasPort(int nasPort) {
		this.nasPort = nasPort;
	}

	/**
	 * The primary and secondary client items stay null until set, so readers must allow for null.
	 */
	private IdNameItem primaryClientItem;

	public IdNameItem getPrimaryClientItem() {
		return primaryClientItem;
	}

	public void setPrimaryClientItem(IdNameItem primaryClientItem) {
		this.primaryClientItem = primaryClientItem;
	}

	private IdNameItem secondaryClientItem;

	public IdNameItem getSecondaryClientItem() {
		return secondaryClientItem;
	}

	public void setSecondaryClientItem(IdNameItem secondaryClientItem) {
		this.secondaryClientItem = secondaryClientItem;
	}

	private int agentPropertiesFlag;

	public int getAgentPropertiesFlag() {
		return agentPropertiesFlag;
	}

	public void setAgentPropertiesFlag(int agentPropertiesFlag) {
		this.agentPropertiesFlag = agentPropertiesFlag;
	}

	private String clientHostName = "";

	public String getClientHostName() {
		return clientHostName;
	}

	public void setClientHostName(String clientHostName) {
		this.clientHostName = clientHostName;
	}

	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

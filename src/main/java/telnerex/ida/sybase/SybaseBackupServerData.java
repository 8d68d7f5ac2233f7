/*
 * Mutable holder for one backup server, with getters and setters and no checks. Its display text
 * is the name of the server id.
 */
package telnerex.ida.sybase;

import telnerex.net.IdNameItem;

/**
 * A Sybase backup server of a Sybase server.
 */
public class SybaseBackupServerData {

	@Override
	public String toString() {
		// Gives empty text while no server id is set, so a list showing this object never prints
		// "null".
		return serverId == null ? "" : serverId.getName();
	}

	private IdNameItem serverId;

	public IdNameItem getServerId() {
		return serverId;
	}

	public void setServerId(IdNameItem serverId) {
		this.serverId = serverId;
	}

	private int serverClass;

	public int getServerClass() {
		return serverClass;
	}

	public void setServerClass(int serverClass) {
		this.serverClass = serverClass;
	}

	/**
	 * The alias and net name strings start empty rather than null.
	 */
	private String serverAliasName = "";

	public String getServerAliasName() {
		return serverAliasName;
	}

	public void setServerAliasName(String serverAliasName) {
		this.serverAliasName = serverAliasName;
	}

	private int serverStatus;

	public int getServerStatus() {
		return serverStatus;
	}

	public void setServerStatus(int serverStatus) {
		this.serverStatus = serverStatus;
	}

	private String serverNetName = "";

	public String getServerNetName() {
		return serverNetName;
	}

	public void setServerNetName(String serverNetName) {
		this.serverNetName = serverNetName;
	}
}

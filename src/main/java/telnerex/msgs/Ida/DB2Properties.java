/*
 * Holds a dbName string, a client id, an instance name, a UserAccount and a home path. getClientId
 * returns 0 while the id is unset, and getUserAccount() builds an empty UserAccount on first read.
 */
package telnerex.msgs.Ida;

import telnerex.msgs.App.UserAccount;

/**
 * Message class DB2Properties of the Ida subsystem.
 */
public class DB2Properties {
	private String dbName;
	/**
	 * Boxed; a stored 0 and an unset id both read as 0 through the getter.
	 */
	private Integer clientId;
	private String instanceName;
	private UserAccount userAccount;
	private String home;

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public UserAccount getUserAccount() {
		return getUserAccount(true);
	}

	/**
	 * Pass false to see whether an account was set without creating one.
	 */
	public UserAccount getUserAccount(boolean create) {
		if (create && userAccount == null) {
			userAccount = new UserAccount();
		}
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}
}

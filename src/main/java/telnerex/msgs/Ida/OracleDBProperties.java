/*
 * Database instance settings: client id, user account, home, instance, two connection objects, an
 * autobackup choice and a block size. Object fields are created on the first no-argument get.
 * Numeric and flag fields are boxed and read as 0 or false until set. Strings and the autobackup
 * choice come back as stored, possibly null.
 */
package telnerex.msgs.Ida;

import telnerex.msgs.App.UserAccount;

/**
 * Message class OracleDBProperties of the Ida subsystem.
 */
public class OracleDBProperties {
	/**
	 * Boxed, so an unset value is null inside the object, yet the getter returns 0 both for that
	 * and for an explicit 0.
	 */
	private Integer clientId;
	private UserAccount userAccount;
	private String oracleHome;
	private Boolean useCatalogConnect;
	private String instance;
	/**
	 * A connection object, not text; getConnectString() creates an empty one on first call.
	 */
	private OracleConnectInfo connectString;
	private OracleConnectInfo catalogConnect;
	private OracleCtrlFileAutobackup ctrlFileAutobackup;
	private Integer blockSize;

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public UserAccount getUserAccount() {
		return getUserAccount(true);
	}

	public UserAccount getUserAccount(boolean create) {
		if (create && userAccount == null) {
			userAccount = new UserAccount();
		}
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}

	public String getOracleHome() {
		return oracleHome;
	}

	public void setOracleHome(String oracleHome) {
		this.oracleHome = oracleHome;
	}

	/**
	 * Reads false until the setter runs; setting it neither creates nor clears catalogConnect,
	 * which is kept independently.
	 */
	public boolean getUseCatalogConnect() {
		return useCatalogConnect != null ? useCatalogConnect : false;
	}

	public void setUseCatalogConnect(boolean useCatalogConnect) {
		this.useCatalogConnect = useCatalogConnect;
	}

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public OracleConnectInfo getConnectString() {
		return getConnectString(true);
	}

	public OracleConnectInfo getConnectString(boolean create) {
		if (create && connectString == null) {
			connectString = new OracleConnectInfo();
		}
		return connectString;
	}

	public void setConnectString(OracleConnectInfo connectString) {
		this.connectString = connectString;
	}

	public OracleConnectInfo getCatalogConnect() {
		return getCatalogConnect(true);
	}

	public OracleConnectInfo getCatalogConnect(boolean create) {
		if (create && catalogConnect == null) {
			catalogConnect = new OracleConnectInfo();
		}
		return catalogConnect;
	}

	public void setCatalogConnect(OracleConnectInfo catalogConnect) {
		this.catalogConnect = catalogConnect;
	}

	/**
	 * May return null, because unlike the int and boolean getters here no default is applied.
	 */
	public OracleCtrlFileAutobackup getCtrlFileAutobackup() {
		return ctrlFileAutobackup;
	}

	public void setCtrlFileAutobackup(OracleCtrlFileAutobackup ctrlFileAutobackup) {
		this.ctrlFileAutobackup = ctrlFileAutobackup;
	}

	/**
	 * Example: a fresh object gives 0; after setBlockSize(8192) it gives 8192.
	 */
	public int getBlockSize() {
		return blockSize != null ? blockSize : 0;
	}

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}
}

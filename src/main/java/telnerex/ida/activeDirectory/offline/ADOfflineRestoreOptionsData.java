package telnerex.ida.activeDirectory.offline;

/**
 * The offline restore of Active Directory from a dump: the dump file, the port the restored directory is served on, and the account.
 */
public class ADOfflineRestoreOptionsData {

	/**
	 * Every field starts as a value rather than null, but the panel stores null for the user and
	 * password when no user is entered.
	 */
	private String dumpPath = "";

	public String getDumpPath() {
		return dumpPath;
	}

	public void setDumpPath(String dumpPath) {
		this.dumpPath = dumpPath;
	}

	/**
	 * 0 means no port: the panel stores 0 for unparsable text and keeps its default of 50000 when
	 * it is 0.
	 */
	private int destinationServerPort;

	public int getDestinationServerPort() {
		return destinationServerPort;
	}

	public void setDestinationServerPort(int destinationServerPort) {
		this.destinationServerPort = destinationServerPort;
	}

	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String password = "";

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}

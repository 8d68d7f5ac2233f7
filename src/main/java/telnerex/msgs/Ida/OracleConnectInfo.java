/*
 * Connection details made of a user name, password bytes and an instance. Each getter returns its
 * field as stored, which is null when unset.
 */
package telnerex.msgs.Ida;

/**
 * Message class OracleConnectInfo of the Ida subsystem.
 */
public class OracleConnectInfo {
	private String userName;
	private byte[] password;
	private String instance;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns the stored array itself, so later edits to that array show here.
	 */
	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}
}

/*
 * Holds a user name and password bytes. The plain getters return the stored value, which may be
 * null, while the boolean overloads called with true store and return an empty array or empty
 * string in place of null.
 */
package telnerex.msgs.App;

/**
 * Message class UserAccount of the App subsystem.
 */
public class UserAccount {

	private byte[] password;
	private String userName;

	public byte[] getPassword() {
		return password;
	}

	public byte[] getPassword(boolean create) {
		if (password == null && create) {
			password = new byte[0];
		}
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserName(boolean create) {
		if (userName == null && create) {
			userName = "";
		}
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

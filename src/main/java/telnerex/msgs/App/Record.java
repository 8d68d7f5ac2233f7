/*
 * Holds a user name and a password as raw bytes; the array is stored and returned without copying.
 */
package telnerex.msgs.App;

/**
 * Message class Record of the App subsystem.
 */
public class Record {

	private byte[] password;
	private String userName;

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

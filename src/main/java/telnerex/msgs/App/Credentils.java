/*
 * Holds a user name and two password byte arrays. The arrays are stored and returned as the same
 * array objects, with no copying. Only the name has a create overload, which turns null into an
 * empty string and keeps it.
 */
package telnerex.msgs.App;

/**
 * Message class Credentils of the App subsystem.
 */
public class Credentils {

	private String userName;
	private byte[] password;
	private byte[] confirmPassword;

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

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public byte[] getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(byte[] confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
}

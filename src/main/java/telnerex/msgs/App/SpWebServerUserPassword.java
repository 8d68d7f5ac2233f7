/*
 * Holds a user name, password and confirmation as plain strings. Nothing in this class compares
 * the password with its confirmation, and each setter stores its argument as given.
 */
package telnerex.msgs.App;

/**
 * Message class SpWebServerUserPassword of the App subsystem.
 */
public class SpWebServerUserPassword {

	private String userName;
	private String password;
	private String confirmPassword;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
}

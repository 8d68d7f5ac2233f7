package telnerex.msgs.databrowse;

/**
 * Message class AppUserPassword of the databrowse subsystem.
 */
public class AppUserPassword {
	private String userName;

	/**
	 * Returns null until set; no default is substituted for a missing name.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

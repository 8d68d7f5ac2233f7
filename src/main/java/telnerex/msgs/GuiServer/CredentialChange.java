package telnerex.msgs.GuiServer;

/**
 * Message class CredentialChange of the GuiServer subsystem: a saved credential that an account
 * change would change, by its name and the account it holds.
 */
public class CredentialChange {
	private String credentialName;
	private String userName;

	public String getCredentialName() {
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/** As the preview's tree shows it. */
	@Override
	public String toString() {
		// A null name or user shows as the text null. For example, Backup and svc give Backup
		// (svc).
		return credentialName + " (" + userName + ")";
	}
}

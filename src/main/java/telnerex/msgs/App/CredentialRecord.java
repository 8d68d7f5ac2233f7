package telnerex.msgs.App;

/**
 * Message class CredentialRecord of the App subsystem.
 */
public class CredentialRecord {

	private int credentialId;
	private String credentialName;

	public int getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(int credentialId) {
		this.credentialId = credentialId;
	}

	public String getCredentialName() {
		return credentialName;
	}

	public String getCredentialName(boolean create) {
		if (credentialName == null && create) {
			credentialName = "";
		}
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
}

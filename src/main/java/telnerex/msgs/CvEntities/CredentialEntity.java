package telnerex.msgs.CvEntities;

/**
 * Message class CredentialEntity of the CvEntities subsystem.
 */
public class CredentialEntity extends GenericEntity {
	private Integer credentialId;
	private String credentialName;

	public int getCredentialId() {
		return credentialId != null ? credentialId : 0;
	}

	public void setCredentialId(Integer credentialId) {
		this.credentialId = credentialId;
	}

	public String getCredentialName() {
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
}

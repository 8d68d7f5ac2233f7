/*
 * Names one credential by id and name, both unset until given. The plain getters return 0 or null,
 * and the create-getters store 0 or an empty name and return it.
 */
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

	/**
	 * With create false, null means no id was ever set.
	 */
	public Integer getCredentialId(boolean create) {
		if (create && credentialId == null) {
			credentialId = 0;
		}
		return credentialId;
	}

	public void setCredentialId(int credentialId) {
		this.credentialId = credentialId;
	}

	public String getCredentialName() {
		return credentialName;
	}

	public String getCredentialName(boolean create) {
		if (create && credentialName == null) {
			credentialName = "";
		}
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
}

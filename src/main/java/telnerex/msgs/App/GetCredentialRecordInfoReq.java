package telnerex.msgs.App;

/**
 * Message class GetCredentialRecordInfoReq of the App subsystem.
 */
public class GetCredentialRecordInfoReq {

	private CredentialRecordInfo credentialRecordInfo;
	private ListPropertyLevels propertyLevel;

	public CredentialRecordInfo getCredentialRecordInfo() {
		return credentialRecordInfo;
	}

	public CredentialRecordInfo getCredentialRecordInfo(boolean create) {
		if (credentialRecordInfo == null && create) {
			credentialRecordInfo = new CredentialRecordInfo();
		}
		return credentialRecordInfo;
	}

	public void setCredentialRecordInfo(CredentialRecordInfo credentialRecordInfo) {
		this.credentialRecordInfo = credentialRecordInfo;
	}

	public ListPropertyLevels getPropertyLevel() {
		return propertyLevel;
	}

	public void setPropertyLevel(ListPropertyLevels propertyLevel) {
		this.propertyLevel = propertyLevel;
	}
}

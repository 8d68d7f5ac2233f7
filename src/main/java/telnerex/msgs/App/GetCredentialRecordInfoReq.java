/*
 * Request pairing a credential record with a property level. Only the record is created lazily.
 * The level has a plain getter and stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetCredentialRecordInfoReq of the App subsystem.
 */
@Id(39)
@TagId(1)
public class GetCredentialRecordInfoReq {

	private CredentialRecordInfo credentialRecordInfo;
	private ListPropertyLevels propertyLevel;

	public CredentialRecordInfo getCredentialRecordInfo() {
		return getCredentialRecordInfo(true);
	}

	/**
	 * The default record is stored on the first no-argument read. Pass false to test for an unset
	 * record.
	 */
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

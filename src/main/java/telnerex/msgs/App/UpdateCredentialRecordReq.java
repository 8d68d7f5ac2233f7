/*
 * Carries a list of credential record entries in one request; the list starts empty, and
 * setCredentialRecordInfo replaces it with the caller's own list, not a copy.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class UpdateCredentialRecordReq of the App subsystem.
 */
@Id(94)
@TagId(1)
public class UpdateCredentialRecordReq {

	private List<CredentialRecordInfo> credentialRecordInfo = new ArrayList<CredentialRecordInfo>();

	public List<CredentialRecordInfo> getCredentialRecordInfo() {
		return credentialRecordInfo;
	}

	public void setCredentialRecordInfo(List<CredentialRecordInfo> credentialRecordInfo) {
		this.credentialRecordInfo = credentialRecordInfo;
	}
}

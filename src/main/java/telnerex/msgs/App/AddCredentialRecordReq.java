/*
 * Request with a list of credential records. The list exists from construction, and
 * setCredentialRecordInfo replaces it, null included.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class AddCredentialRecordReq of the App subsystem.
 */
@Id(4)
@TagId(1)
public class AddCredentialRecordReq {

	private List<CredentialRecordInfo> credentialRecordInfo = new ArrayList<CredentialRecordInfo>();

	public List<CredentialRecordInfo> getCredentialRecordInfo() {
		return credentialRecordInfo;
	}

	public void setCredentialRecordInfo(List<CredentialRecordInfo> credentialRecordInfo) {
		this.credentialRecordInfo = credentialRecordInfo;
	}
}

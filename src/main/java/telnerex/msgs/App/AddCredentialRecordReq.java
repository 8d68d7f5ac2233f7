package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AddCredentialRecordReq of the App subsystem.
 */
public class AddCredentialRecordReq {

	private List<CredentialRecordInfo> credentialRecordInfo = new ArrayList<CredentialRecordInfo>();

	public List<CredentialRecordInfo> getCredentialRecordInfo() {
		return credentialRecordInfo;
	}

	public void setCredentialRecordInfo(List<CredentialRecordInfo> credentialRecordInfo) {
		this.credentialRecordInfo = credentialRecordInfo;
	}
}

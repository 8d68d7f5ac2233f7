package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetCredentialRecordResp of the App subsystem.
 */
public class GetCredentialRecordResp {

	private List<CredentialRecordInfo> credentialRecordInfo = new ArrayList<CredentialRecordInfo>();
	private boolean error;

	public List<CredentialRecordInfo> getCredentialRecordInfo() {
		return credentialRecordInfo;
	}

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}
}

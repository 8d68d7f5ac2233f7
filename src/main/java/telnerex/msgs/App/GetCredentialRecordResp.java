/*
 * Response with a list of credential records and an optional error part.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetCredentialRecordResp of the App subsystem.
 */
public class GetCredentialRecordResp {

	/**
	 * Starts empty and has no setter, so callers add records to the list the getter returns.
	 */
	private List<CredentialRecordInfo> credentialRecordInfo = new ArrayList<CredentialRecordInfo>();
	private GenericResp error;

	public List<CredentialRecordInfo> getCredentialRecordInfo() {
		return credentialRecordInfo;
	}

	public GenericResp getError() {
		return getError(true);
	}

	/**
	 * Reading through getError() creates an empty error, so check with getError(false).
	 */
	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}
}

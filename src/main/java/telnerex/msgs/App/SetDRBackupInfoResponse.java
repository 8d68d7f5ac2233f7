package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetDRBackupInfoResponse of the App subsystem.
 */
public class SetDRBackupInfoResponse {

	/**
	 * Never null, and the same list object lives as long as the response.
	 */
	private List<GenericEntityResponse> response = new ArrayList<GenericEntityResponse>();

	public List<GenericEntityResponse> getResponse() {
		return response;
	}
}

package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetAuditTrailInfoResponse of the App subsystem.
 */
public class SetAuditTrailInfoResponse {

	private List<Object> response = new ArrayList<Object>();

	public List<Object> getResponse() {
		return response;
	}
}

package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetSNMPV3ConfigResp of the App subsystem.
 */
public class SetSNMPV3ConfigResp {

	/**
	 * Starts empty and has no setter, so the list is never null.
	 */
	private List<GenericEntityResponse> response = new ArrayList<GenericEntityResponse>();

	public List<GenericEntityResponse> getResponse() {
		return response;
	}
}

package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class UpdateClientPropertiesResponse of the App subsystem.
 */
public class UpdateClientPropertiesResponse {

	/**
	 * Never reassigned and has no setter: callers add to the list returned.
	 */
	private List<GenericEntityResponse> response = new ArrayList<GenericEntityResponse>();

	public List<GenericEntityResponse> getResponse() {
		return response;
	}
}

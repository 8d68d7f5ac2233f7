package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetJobManagementSettingsResponse of the App subsystem.
 */
public class SetJobManagementSettingsResponse {

	/**
	 * Created with the object and only ever changed through the list getResponse returns.
	 */
	private List<GenericEntityResponse> response = new ArrayList<GenericEntityResponse>();

	public List<GenericEntityResponse> getResponse() {
		return response;
	}
}

package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class UpdateInstancePropertiesResponse of the App subsystem.
 */
public class UpdateInstancePropertiesResponse {

	private List<Object> response = new ArrayList<Object>();

	public List<Object> getResponse() {
		return response;
	}
}

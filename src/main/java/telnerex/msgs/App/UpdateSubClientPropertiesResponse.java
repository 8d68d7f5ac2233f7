package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class UpdateSubClientPropertiesResponse of the App subsystem.
 */
public class UpdateSubClientPropertiesResponse {

	private List<Object> response = new ArrayList<Object>();

	public List<Object> getResponse() {
		return response;
	}
}

package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DeleteClientResponse of the App subsystem.
 */
public class DeleteClientResponse {

	private List<Object> response = new ArrayList<Object>();

	public List<Object> getResponse() {
		return response;
	}

	public List<Object> getResponse(boolean create) {
		if (response == null && create) {
			response = new ArrayList<Object>();
		}
		return response;
	}
}

/*
 * Wraps a list of GenericEntityResponse results.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GenericResponse of the App subsystem.
 */
public class GenericResponse {

	private List<GenericEntityResponse> response = new ArrayList<GenericEntityResponse>();

	public List<GenericEntityResponse> getResponse() {
		// The list exists from construction, so create=true only rebuilds it if the field has
		// become null; either way the caller gets the live list.
		return getResponse(true);
	}

	public List<GenericEntityResponse> getResponse(boolean create) {
		if (response == null && create) {
			response = new ArrayList<GenericEntityResponse>();
		}
		return response;
	}
}

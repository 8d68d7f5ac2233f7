package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GenericResponseList of the App subsystem.
 */
public class GenericResponseList {

	private List<GenericResponse> responses = new ArrayList<GenericResponse>();

	/**
	 * Returns the live list itself. With no setter, its contents change through this reference.
	 */
	public List<GenericResponse> getResponses() {
		return responses;
	}
}

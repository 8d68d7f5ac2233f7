package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GenericResponseList of the App subsystem.
 */
public class GenericResponseList {

	private List<Object> responses = new ArrayList<Object>();

	public List<Object> getResponses() {
		return responses;
	}
}

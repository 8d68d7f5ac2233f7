package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSubClientPropertiesResponse of the App subsystem.
 */
public class GetSubClientPropertiesResponse {

	private List<Object> errors = new ArrayList<Object>();
	private List<Object> subClientProperties = new ArrayList<Object>();

	public List<Object> getErrors() {
		return errors;
	}

	public List<Object> getSubClientProperties() {
		return subClientProperties;
	}
}

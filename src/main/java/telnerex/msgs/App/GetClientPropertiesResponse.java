package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetClientPropertiesResponse of the App subsystem.
 */
public class GetClientPropertiesResponse {

	private List<Object> clientProperties = new ArrayList<Object>();
	private List<Object> errors = new ArrayList<Object>();

	public List<Object> getClientProperties() {
		return clientProperties;
	}

	public List<Object> getErrors() {
		return errors;
	}
}

/*
 * Response with two lists, GenericEntityResponse errors and SubClientInfo properties. Both start
 * empty and neither has a setter, so they are filled through the references their getters return.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSubClientPropertiesResponse of the App subsystem.
 */
public class GetSubClientPropertiesResponse {

	private List<GenericEntityResponse> errors = new ArrayList<GenericEntityResponse>();
	private List<SubClientInfo> subClientProperties = new ArrayList<SubClientInfo>();

	public List<GenericEntityResponse> getErrors() {
		return errors;
	}

	public List<SubClientInfo> getSubClientProperties() {
		return subClientProperties;
	}
}

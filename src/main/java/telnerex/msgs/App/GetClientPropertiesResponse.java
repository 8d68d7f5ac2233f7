/*
 * Response with client property records and per-entity errors. Both lists are empty at
 * construction and filled in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetClientPropertiesResponse of the App subsystem.
 */
public class GetClientPropertiesResponse {

	private List<ClientInfo> clientProperties = new ArrayList<ClientInfo>();
	private List<GenericEntityResponse> errors = new ArrayList<GenericEntityResponse>();

	public List<ClientInfo> getClientProperties() {
		return clientProperties;
	}

	public List<GenericEntityResponse> getErrors() {
		return errors;
	}
}

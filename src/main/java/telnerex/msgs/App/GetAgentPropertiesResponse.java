/*
 * Response listing agent property records plus per-entity errors. Both lists start empty and have
 * no setters, so results are added to the lists the getters return.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetAgentPropertiesResponse of the App subsystem.
 */
public class GetAgentPropertiesResponse {

	private List<IDAInfo> agentProperties = new ArrayList<IDAInfo>();
	private List<GenericEntityResponse> errors = new ArrayList<GenericEntityResponse>();

	public List<IDAInfo> getAgentProperties() {
		return getAgentProperties(true);
	}

	/**
	 * The field is set at construction and never reassigned here, so both overloads return the
	 * same list.
	 */
	public List<IDAInfo> getAgentProperties(boolean create) {
		if (agentProperties == null && create) {
			agentProperties = new ArrayList<IDAInfo>();
		}
		return agentProperties;
	}

	public List<GenericEntityResponse> getErrors() {
		return errors;
	}
}

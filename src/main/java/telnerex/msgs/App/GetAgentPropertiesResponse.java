package telnerex.msgs.App;

/**
 * Message class GetAgentPropertiesResponse of the App subsystem.
 */
public class GetAgentPropertiesResponse {

	private Boolean agentProperties;
	private Object errors;

	public boolean getAgentProperties() {
		return agentProperties != null ? agentProperties : false;
	}

	public Boolean getAgentProperties(boolean create) {
		if (agentProperties == null && create) {
			agentProperties = false;
		}
		return agentProperties;
	}

	public void setAgentProperties(boolean agentProperties) {
		this.agentProperties = agentProperties;
	}

	public Object getErrors() {
		return errors;
	}

	public void setErrors(Object errors) {
		this.errors = errors;
	}
}

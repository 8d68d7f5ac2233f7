package telnerex.msgs.App;

/**
 * Message class SetAgentPropertiesRequest of the App subsystem.
 */
public class SetAgentPropertiesRequest {

	private boolean createFSAgent;
	private IDAInfo agentProperties;

	public boolean getCreateFSAgent() {
		return createFSAgent;
	}

	public void setCreateFSAgent(boolean createFSAgent) {
		this.createFSAgent = createFSAgent;
	}

	public IDAInfo getAgentProperties() {
		return agentProperties;
	}

	public IDAInfo getAgentProperties(boolean create) {
		if (agentProperties == null && create) {
			agentProperties = new IDAInfo();
		}
		return agentProperties;
	}

	public void setAgentProperties(IDAInfo agentProperties) {
		this.agentProperties = agentProperties;
	}
}

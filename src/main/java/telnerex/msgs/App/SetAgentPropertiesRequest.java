/*
 * Carries a createFSAgent switch and an agent properties object. getAgentProperties() creates the
 * properties empty on first read and keeps them.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetAgentPropertiesRequest of the App subsystem.
 */
@Id(77)
@TagId(1)
public class SetAgentPropertiesRequest {

	/**
	 * Primitive, so the request reads false here unless set to true.
	 */
	private boolean createFSAgent;
	private IDAInfo agentProperties;

	public boolean getCreateFSAgent() {
		return createFSAgent;
	}

	public void setCreateFSAgent(boolean createFSAgent) {
		this.createFSAgent = createFSAgent;
	}

	public IDAInfo getAgentProperties() {
		return getAgentProperties(true);
	}

	/**
	 * With create false this returns null when no properties are held.
	 */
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

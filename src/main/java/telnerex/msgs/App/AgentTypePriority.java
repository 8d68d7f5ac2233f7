/*
 * Pairs an agent type entity, created on first read, with a combined priority held as an Integer,
 * so an unset priority stays null.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.AgentTypeEntity;

/**
 * Message class AgentTypePriority of the App subsystem.
 */
public class AgentTypePriority {

	private AgentTypeEntity agentTypeEntity;
	private Integer combinedPriority;

	public AgentTypeEntity getAgentTypeEntity() {
		return getAgentTypeEntity(true);
	}

	/**
	 * create false returns the field unchanged, possibly null; true fills a null field with a new
	 * AgentTypeEntity and keeps it.
	 */
	public AgentTypeEntity getAgentTypeEntity(boolean create) {
		if (agentTypeEntity == null && create) {
			agentTypeEntity = new AgentTypeEntity();
		}
		return agentTypeEntity;
	}

	public void setAgentTypeEntity(AgentTypeEntity agentTypeEntity) {
		this.agentTypeEntity = agentTypeEntity;
	}

	public Integer getCombinedPriority() {
		return combinedPriority;
	}

	public void setCombinedPriority(Integer combinedPriority) {
		this.combinedPriority = combinedPriority;
	}
}

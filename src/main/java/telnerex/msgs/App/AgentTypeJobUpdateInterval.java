/*
 * Links an agent type entity to two optional minute values. The entity is created on first read;
 * the minute values are Integer, so null means unset, distinct from 0.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.AgentTypeEntity;

/**
 * Message class AgentTypeJobUpdateInterval of the App subsystem.
 */
public class AgentTypeJobUpdateInterval {

	private AgentTypeEntity agentTypeEntity;
	private Integer protectionTimeInMinutes;
	private Integer recoveryTimeInMinutes;

	public AgentTypeEntity getAgentTypeEntity() {
		// Never returns null: it delegates with create true, so the first call builds and keeps an
		// empty AgentTypeEntity.
		return getAgentTypeEntity(true);
	}

	/**
	 * With create false a null field comes back as null, so callers can test for absence without
	 * creating one.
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

	public Integer getProtectionTimeInMinutes() {
		return protectionTimeInMinutes;
	}

	public void setProtectionTimeInMinutes(Integer protectionTimeInMinutes) {
		this.protectionTimeInMinutes = protectionTimeInMinutes;
	}

	public Integer getRecoveryTimeInMinutes() {
		return recoveryTimeInMinutes;
	}

	public void setRecoveryTimeInMinutes(Integer recoveryTimeInMinutes) {
		this.recoveryTimeInMinutes = recoveryTimeInMinutes;
	}
}

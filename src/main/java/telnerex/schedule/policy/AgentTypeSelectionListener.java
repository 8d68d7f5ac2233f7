package telnerex.schedule.policy;

import telnerex.cte.component.tree.Entity;

/**
 * Told when the agent types of a policy change; gives the entity tree the policy associates.
 */
public interface AgentTypeSelectionListener {

	/**
	 * Called after the policy's agent types change.
	 */
	void update();

	/**
	 * Returns the current root entity.
	 */
	Entity getRootEntity();

}

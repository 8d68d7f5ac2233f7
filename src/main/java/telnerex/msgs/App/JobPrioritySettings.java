/*
 * Holds a PriorityPrecedenceForJobs choice, null until set, and two lists of priorities by job
 * type and by agent type. The lists are created with the object and have no setters, so their
 * getters return the same list for in-place changes.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class JobPrioritySettings of the App subsystem.
 */
public class JobPrioritySettings {

	private PriorityPrecedenceForJobs priorityPrecedence;
	private List<JobTypePriority> jobTypePriorityList = new ArrayList<JobTypePriority>();
	private List<AgentTypePriority> agentTypePriorityList = new ArrayList<AgentTypePriority>();

	public PriorityPrecedenceForJobs getPriorityPrecedence() {
		return priorityPrecedence;
	}

	public void setPriorityPrecedence(PriorityPrecedenceForJobs priorityPrecedence) {
		this.priorityPrecedence = priorityPrecedence;
	}

	public List<JobTypePriority> getJobTypePriorityList() {
		return jobTypePriorityList;
	}

	public List<AgentTypePriority> getAgentTypePriorityList() {
		return agentTypePriorityList;
	}
}

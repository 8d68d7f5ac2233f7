package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class JobPrioritySettings of the App subsystem.
 */
public class JobPrioritySettings {

	private Object priorityPrecedence;
	private List<JobTypePriority> jobTypePriorityList = new ArrayList<JobTypePriority>();
	private List<AgentTypePriority> agentTypePriorityList = new ArrayList<AgentTypePriority>();

	public Object getPriorityPrecedence() {
		return priorityPrecedence;
	}

	public void setPriorityPrecedence(Object priorityPrecedence) {
		this.priorityPrecedence = priorityPrecedence;
	}

	public List<JobTypePriority> getJobTypePriorityList() {
		return jobTypePriorityList;
	}

	public List<AgentTypePriority> getAgentTypePriorityList() {
		return agentTypePriorityList;
	}
}

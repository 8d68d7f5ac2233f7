/*
 * Holds a state update interval as a plain int, 0 until set, and a list of
 * AgentTypeJobUpdateInterval entries. The list is created with the object and has no setter, so
 * callers add entries through getAgentTypeJobUpdateIntervalList.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class JobUpdatesSettings of the App subsystem.
 */
public class JobUpdatesSettings {

	private int stateUpdateIntervalForContinuousDataReplicator;
	private List<AgentTypeJobUpdateInterval> agentTypeJobUpdateIntervalList = new ArrayList<AgentTypeJobUpdateInterval>();

	public int getStateUpdateIntervalForContinuousDataReplicator() {
		return stateUpdateIntervalForContinuousDataReplicator;
	}

	public void setStateUpdateIntervalForContinuousDataReplicator(int stateUpdateIntervalForContinuousDataReplicator) {
		this.stateUpdateIntervalForContinuousDataReplicator = stateUpdateIntervalForContinuousDataReplicator;
	}

	public List<AgentTypeJobUpdateInterval> getAgentTypeJobUpdateIntervalList() {
		return agentTypeJobUpdateIntervalList;
	}
}

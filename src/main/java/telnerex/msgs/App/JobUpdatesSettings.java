package telnerex.msgs.App;

/**
 * Message class JobUpdatesSettings of the App subsystem.
 */
public class JobUpdatesSettings {

	private Object stateUpdateIntervalForContinuousDataReplicator;

	public Object getStateUpdateIntervalForContinuousDataReplicator() {
		return stateUpdateIntervalForContinuousDataReplicator;
	}

	public void setStateUpdateIntervalForContinuousDataReplicator(Object stateUpdateIntervalForContinuousDataReplicator) {
		this.stateUpdateIntervalForContinuousDataReplicator = stateUpdateIntervalForContinuousDataReplicator;
	}
}

package telnerex.schedule.policy;

// SKELETON
public interface AgentTypeSelectionListener {
}

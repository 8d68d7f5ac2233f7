package telnerex.workflow.properties.type;

public class SchedulePolicyEntityType {
}

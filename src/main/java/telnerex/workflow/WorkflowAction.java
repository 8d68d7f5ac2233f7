package telnerex.workflow;

public class WorkflowAction {
}

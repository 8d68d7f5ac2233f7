package telnerex.workflow.context;

public class WorkflowContext {
}

package telnerex.workflow.context;

public class WorkflowSessionContext {
}

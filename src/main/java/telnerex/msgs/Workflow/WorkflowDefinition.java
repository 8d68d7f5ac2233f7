package telnerex.msgs.Workflow;

/**
 * Message class WorkflowDefinition of the Workflow subsystem.
 */
public class WorkflowDefinition {
}

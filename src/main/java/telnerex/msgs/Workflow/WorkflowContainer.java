package telnerex.msgs.Workflow;

/**
 * Message class WorkflowContainer of the Workflow subsystem.
 */
public class WorkflowContainer {
}

package telnerex.msgs.Workflow;

/**
 * Message class WorkflowDeployment of the Workflow subsystem.
 */
public class WorkflowDeployment {
}

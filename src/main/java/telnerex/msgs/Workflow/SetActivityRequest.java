package telnerex.msgs.Workflow;

/**
 * Message class SetActivityRequest of the Workflow subsystem.
 */
public class SetActivityRequest {
}

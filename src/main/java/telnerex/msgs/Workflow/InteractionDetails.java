package telnerex.msgs.Workflow;

/**
 * Message class InteractionDetails of the Workflow subsystem.
 */
public class InteractionDetails {
}

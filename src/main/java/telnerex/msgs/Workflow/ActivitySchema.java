package telnerex.msgs.Workflow;

/**
 * Message class ActivitySchema of the Workflow subsystem.
 */
public class ActivitySchema {
}

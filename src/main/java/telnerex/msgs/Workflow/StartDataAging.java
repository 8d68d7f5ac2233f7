package telnerex.msgs.Workflow;

/**
 * Message class StartDataAging of the Workflow subsystem.
 */
public class StartDataAging {
}

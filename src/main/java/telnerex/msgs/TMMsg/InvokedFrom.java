package telnerex.msgs.TMMsg;

/**
 * Message class InvokedFrom of the TMMsg subsystem.
 */
public class InvokedFrom {
}

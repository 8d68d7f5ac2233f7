package telnerex.msgs.Common;

/**
 * Message class OperationType of the Common subsystem.
 */
public class OperationType {
}

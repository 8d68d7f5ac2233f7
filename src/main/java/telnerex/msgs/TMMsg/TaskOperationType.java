package telnerex.msgs.TMMsg;

/**
 * Message class TaskOperationType of the TMMsg subsystem.
 */
public class TaskOperationType {
}

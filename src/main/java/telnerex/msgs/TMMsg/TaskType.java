package telnerex.msgs.TMMsg;

/**
 * Message class TaskType of the TMMsg subsystem.
 */
public class TaskType {
}

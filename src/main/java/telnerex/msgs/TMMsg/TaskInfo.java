package telnerex.msgs.TMMsg;

/**
 * Message class TaskInfo of the TMMsg subsystem.
 */
public class TaskInfo {
}

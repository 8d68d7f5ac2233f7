package telnerex.msgs.TMMsg;

/**
 * Message class SubTaskType of the TMMsg subsystem.
 */
public class SubTaskType {
}

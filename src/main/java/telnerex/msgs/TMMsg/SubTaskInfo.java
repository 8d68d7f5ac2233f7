package telnerex.msgs.TMMsg;

/**
 * Message class SubTaskInfo of the TMMsg subsystem.
 */
public class SubTaskInfo {
}

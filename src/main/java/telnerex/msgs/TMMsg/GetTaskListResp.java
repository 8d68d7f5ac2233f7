package telnerex.msgs.TMMsg;

/**
 * Message class GetTaskListResp of the TMMsg subsystem.
 */
public class GetTaskListResp {
}

package telnerex.msgs.TMMsg;

/**
 * Message class GetTaskListReq of the TMMsg subsystem.
 */
public class GetTaskListReq {
}

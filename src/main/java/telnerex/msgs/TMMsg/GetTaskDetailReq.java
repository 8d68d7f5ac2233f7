package telnerex.msgs.TMMsg;

/**
 * Message class GetTaskDetailReq of the TMMsg subsystem.
 */
public class GetTaskDetailReq {
}

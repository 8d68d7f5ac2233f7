package telnerex.msgs.TMMsg;

/**
 * Message class GetTaskDetailResp of the TMMsg subsystem.
 */
public class GetTaskDetailResp {
}

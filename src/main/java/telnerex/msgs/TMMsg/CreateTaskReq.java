package telnerex.msgs.TMMsg;

/**
 * Message class CreateTaskReq of the TMMsg subsystem.
 */
public class CreateTaskReq {
}

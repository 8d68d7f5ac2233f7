package telnerex.msgs.TMMsg;

/**
 * Message class ClientReconfigurationReq of the TMMsg subsystem.
 */
public class ClientReconfigurationReq {
}

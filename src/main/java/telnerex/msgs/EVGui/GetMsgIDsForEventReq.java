package telnerex.msgs.EVGui;

/**
 * Message class GetMsgIDsForEventReq of the EVGui subsystem.
 */
public class GetMsgIDsForEventReq {
}

package telnerex.msgs.EVGui;

/**
 * Message class GetMsgIDsForEventResp of the EVGui subsystem.
 */
public class GetMsgIDsForEventResp {
}

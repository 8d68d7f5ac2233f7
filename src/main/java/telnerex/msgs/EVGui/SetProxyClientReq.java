package telnerex.msgs.EVGui;

/**
 * Message class SetProxyClientReq of the EVGui subsystem.
 */
public class SetProxyClientReq {
}

package telnerex.msgs.EVGui;

/**
 * Message class GetProxyHostReq of the EVGui subsystem.
 */
public class GetProxyHostReq {
}

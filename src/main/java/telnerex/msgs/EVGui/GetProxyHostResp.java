package telnerex.msgs.EVGui;

/**
 * Message class GetProxyHostResp of the EVGui subsystem.
 */
public class GetProxyHostResp {
}

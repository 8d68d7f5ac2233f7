package telnerex.msgs.EVGui;

/**
 * Message class GetApplicationListReq of the EVGui subsystem.
 */
public class GetApplicationListReq {
}

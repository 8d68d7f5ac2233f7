package telnerex.msgs.EVGui;

/**
 * Message class GetApplicationListResp of the EVGui subsystem.
 */
public class GetApplicationListResp {
}

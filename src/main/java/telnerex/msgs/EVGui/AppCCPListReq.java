package telnerex.msgs.EVGui;

/**
 * Message class AppCCPListReq of the EVGui subsystem.
 */
public class AppCCPListReq {
}

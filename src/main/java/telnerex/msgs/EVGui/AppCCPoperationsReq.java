package telnerex.msgs.EVGui;

/**
 * Message class AppCCPoperationsReq of the EVGui subsystem.
 */
public class AppCCPoperationsReq {
}

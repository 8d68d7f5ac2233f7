package telnerex.msgs.EVGui;

/**
 * Message class AppCCPGetCCPdefinitionReq of the EVGui subsystem.
 */
public class AppCCPGetCCPdefinitionReq {
}

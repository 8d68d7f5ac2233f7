package telnerex.msgs.EVGui;

/**
 * Message class AppCCPListResp of the EVGui subsystem.
 */
public class AppCCPListResp {
}

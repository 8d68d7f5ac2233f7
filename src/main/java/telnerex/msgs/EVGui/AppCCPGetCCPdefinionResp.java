package telnerex.msgs.EVGui;

/**
 * Message class AppCCPGetCCPdefinionResp of the EVGui subsystem.
 */
public class AppCCPGetCCPdefinionResp {
}

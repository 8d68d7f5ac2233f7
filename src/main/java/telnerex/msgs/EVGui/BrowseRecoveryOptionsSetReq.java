package telnerex.msgs.EVGui;

/**
 * Message class BrowseRecoveryOptionsSetReq of the EVGui subsystem.
 */
public class BrowseRecoveryOptionsSetReq {
}

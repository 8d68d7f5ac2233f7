package telnerex.msgs.EVGui;

/**
 * Message class SetDownloadCenterConfReq of the EVGui subsystem.
 */
public class SetDownloadCenterConfReq {
}

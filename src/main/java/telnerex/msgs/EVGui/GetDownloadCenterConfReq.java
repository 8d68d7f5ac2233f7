package telnerex.msgs.EVGui;

/**
 * Message class GetDownloadCenterConfReq of the EVGui subsystem.
 */
public class GetDownloadCenterConfReq {
}

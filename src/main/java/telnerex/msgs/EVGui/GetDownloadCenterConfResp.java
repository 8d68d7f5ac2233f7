package telnerex.msgs.EVGui;

/**
 * Message class GetDownloadCenterConfResp of the EVGui subsystem.
 */
public class GetDownloadCenterConfResp {
}

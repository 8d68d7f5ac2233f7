package telnerex.msgs.EVGui;

/**
 * Message class CDRGetBrowseTimesResp of the EVGui subsystem.
 */
public class CDRGetBrowseTimesResp {
}

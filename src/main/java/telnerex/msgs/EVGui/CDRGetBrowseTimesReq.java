package telnerex.msgs.EVGui;

/**
 * Message class CDRGetBrowseTimesReq of the EVGui subsystem.
 */
public class CDRGetBrowseTimesReq {
}

package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class GetUserAndGroupListForSharingReq of the DM2ContentIndexing subsystem.
 */
public class GetUserAndGroupListForSharingReq {
}

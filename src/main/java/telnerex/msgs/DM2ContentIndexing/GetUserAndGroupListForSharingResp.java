package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class GetUserAndGroupListForSharingResp of the DM2ContentIndexing subsystem.
 */
public class GetUserAndGroupListForSharingResp {
}

package telnerex.msgs.Ida;

/**
 * Message class GetLiveBrowseRecoveryPointsReq of the Ida subsystem.
 */
public class GetLiveBrowseRecoveryPointsReq {
}

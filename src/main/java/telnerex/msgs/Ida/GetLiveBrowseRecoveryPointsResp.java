package telnerex.msgs.Ida;

/**
 * Message class GetLiveBrowseRecoveryPointsResp of the Ida subsystem.
 */
public class GetLiveBrowseRecoveryPointsResp {
}

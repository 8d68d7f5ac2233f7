package telnerex.msgs.TMMsg;

/**
 * Message class GetIsClientFreshlyInstalledOnOrBeforeReleaseReq of the TMMsg subsystem.
 */
public class GetIsClientFreshlyInstalledOnOrBeforeReleaseReq {
}

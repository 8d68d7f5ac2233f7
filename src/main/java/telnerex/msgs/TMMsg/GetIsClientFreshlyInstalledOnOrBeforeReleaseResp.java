package telnerex.msgs.TMMsg;

/**
 * Message class GetIsClientFreshlyInstalledOnOrBeforeReleaseResp of the TMMsg subsystem.
 */
public class GetIsClientFreshlyInstalledOnOrBeforeReleaseResp {
}

package telnerex.msgs.EVGui;

/**
 * Message class GetArrayApplicationsResp of the EVGui subsystem.
 */
public class GetArrayApplicationsResp {
}

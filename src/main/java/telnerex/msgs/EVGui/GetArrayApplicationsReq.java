package telnerex.msgs.EVGui;

/**
 * Message class GetArrayApplicationsReq of the EVGui subsystem.
 */
public class GetArrayApplicationsReq {
}

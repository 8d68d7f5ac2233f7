package telnerex.msgs.EVGui;

/**
 * Message class GetArrayMediaAgentsReq of the EVGui subsystem.
 */
public class GetArrayMediaAgentsReq {
}

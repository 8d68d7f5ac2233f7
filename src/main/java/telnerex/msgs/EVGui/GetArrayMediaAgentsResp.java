package telnerex.msgs.EVGui;

/**
 * Message class GetArrayMediaAgentsResp of the EVGui subsystem.
 */
public class GetArrayMediaAgentsResp {
}

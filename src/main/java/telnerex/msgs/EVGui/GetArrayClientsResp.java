package telnerex.msgs.EVGui;

/**
 * Message class GetArrayClientsResp of the EVGui subsystem.
 */
public class GetArrayClientsResp {
}

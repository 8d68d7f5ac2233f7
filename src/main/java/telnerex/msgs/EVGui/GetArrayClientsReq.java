package telnerex.msgs.EVGui;

/**
 * Message class GetArrayClientsReq of the EVGui subsystem.
 */
public class GetArrayClientsReq {
}

package telnerex.msgs.EVGui;

/**
 * Message class GetArrayDataStoresReq of the EVGui subsystem.
 */
public class GetArrayDataStoresReq {
}

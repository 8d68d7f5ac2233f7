package telnerex.msgs.EVGui;

/**
 * Message class GetArrayDataStoresResp of the EVGui subsystem.
 */
public class GetArrayDataStoresResp {
}

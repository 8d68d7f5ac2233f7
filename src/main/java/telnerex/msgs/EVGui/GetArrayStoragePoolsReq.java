package telnerex.msgs.EVGui;

/**
 * Message class GetArrayStoragePoolsReq of the EVGui subsystem.
 */
public class GetArrayStoragePoolsReq {
}

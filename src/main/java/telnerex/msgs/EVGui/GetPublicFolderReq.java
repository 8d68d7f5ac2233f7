package telnerex.msgs.EVGui;

/**
 * Message class GetPublicFolderReq of the EVGui subsystem.
 */
public class GetPublicFolderReq {
}

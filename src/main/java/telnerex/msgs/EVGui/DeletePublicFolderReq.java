package telnerex.msgs.EVGui;

/**
 * Message class DeletePublicFolderReq of the EVGui subsystem.
 */
public class DeletePublicFolderReq {
}

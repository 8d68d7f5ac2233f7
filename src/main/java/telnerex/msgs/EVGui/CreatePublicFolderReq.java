package telnerex.msgs.EVGui;

/**
 * Message class CreatePublicFolderReq of the EVGui subsystem.
 */
public class CreatePublicFolderReq {
}

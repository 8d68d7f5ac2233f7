package telnerex.msgs.EVGui;

/**
 * Message class SetPublicFolderReq of the EVGui subsystem.
 */
public class SetPublicFolderReq {
}

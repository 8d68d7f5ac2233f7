package telnerex.msgs.EVGui;

/**
 * Message class GetPublicFolderResp of the EVGui subsystem.
 */
public class GetPublicFolderResp {
}

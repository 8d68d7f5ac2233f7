package telnerex.msgs.EVGui;

/**
 * Message class PublicFolderEntry of the EVGui subsystem.
 */
public class PublicFolderEntry {
}

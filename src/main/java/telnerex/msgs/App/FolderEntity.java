package telnerex.msgs.App;

/**
 * Message class FolderEntity of the App subsystem.
 */
public class FolderEntity {
}

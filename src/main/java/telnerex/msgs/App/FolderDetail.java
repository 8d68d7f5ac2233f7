package telnerex.msgs.App;

/**
 * Message class FolderDetail of the App subsystem.
 */
public class FolderDetail {
}

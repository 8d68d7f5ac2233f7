package telnerex.msgs.App;

/**
 * Message class FileType of the App subsystem.
 */
public class FileType {
}

package telnerex.msgs.App;

/**
 * Message class BlockedFileTypes of the App subsystem.
 */
public class BlockedFileTypes {
}

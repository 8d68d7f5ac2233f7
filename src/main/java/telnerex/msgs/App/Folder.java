package telnerex.msgs.App;

/**
 * Message class Folder of the App subsystem.
 */
public class Folder {
}

package telnerex.msgs.App;

/**
 * Message class CloudLibrary of the App subsystem.
 */
public class CloudLibrary {
}

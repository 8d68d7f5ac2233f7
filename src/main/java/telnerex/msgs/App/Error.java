package telnerex.msgs.App;

/**
 * Message class Error of the App subsystem.
 */
public class Error {
}

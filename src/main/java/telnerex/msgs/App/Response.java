package telnerex.msgs.App;

/**
 * Message class Response of the App subsystem.
 */
public class Response {
}

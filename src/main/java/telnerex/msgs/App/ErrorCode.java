package telnerex.msgs.App;

/**
 * Message class ErrorCode of the App subsystem.
 */
public class ErrorCode {
}

package telnerex.msgs.App;

/**
 * Message class ErrorResp of the App subsystem.
 */
public class ErrorResp {
}

package telnerex.msgs.App;

/**
 * Message class KeepAliveSeconds of the App subsystem.
 */
public class KeepAliveSeconds {
}

package telnerex.msgs.App;

/**
 * Message class ServerName of the App subsystem.
 */
public class ServerName {
}

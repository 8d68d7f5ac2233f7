package telnerex.msgs.App;

/**
 * Message class ConnectivityMode of the App subsystem.
 */
public class ConnectivityMode {
}

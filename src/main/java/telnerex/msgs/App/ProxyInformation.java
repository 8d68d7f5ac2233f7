package telnerex.msgs.App;

/**
 * Message class ProxyInformation of the App subsystem.
 */
public class ProxyInformation {
}

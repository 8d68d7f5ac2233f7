package telnerex.msgs.EVGui;

/**
 * Message class HttpServerConfig of the EVGui subsystem.
 */
public class HttpServerConfig {
}

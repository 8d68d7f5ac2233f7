package telnerex.msgs.EVGui;

/**
 * Message class ProxyClientConfiguration of the EVGui subsystem.
 */
public class ProxyClientConfiguration {
}

package telnerex.msgs.App;

/**
 * Message class TunnelInitSeconds of the App subsystem.
 */
public class TunnelInitSeconds {
}

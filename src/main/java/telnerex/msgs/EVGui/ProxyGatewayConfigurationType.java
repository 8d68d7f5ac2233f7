package telnerex.msgs.EVGui;

/**
 * Message class ProxyGatewayConfigurationType of the EVGui subsystem.
 */
public class ProxyGatewayConfigurationType {
}

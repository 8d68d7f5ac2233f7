package telnerex.msgs.EVGui;

/**
 * Message class GalaxyClientsForPseudoClientReq of the EVGui subsystem.
 */
public class GalaxyClientsForPseudoClientReq {
}

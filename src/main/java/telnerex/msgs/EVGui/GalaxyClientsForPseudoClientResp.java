package telnerex.msgs.EVGui;

/**
 * Message class GalaxyClientsForPseudoClientResp of the EVGui subsystem.
 */
public class GalaxyClientsForPseudoClientResp {
}

package telnerex.msgs.TMMsg;

/**
 * Message class GetClientsForPackage of the TMMsg subsystem.
 */
public class GetClientsForPackage {
}

package telnerex.msgs.ResponseFile;

/**
 * Message class ClientInfo of the ResponseFile subsystem.
 */
public class ClientInfo {
}

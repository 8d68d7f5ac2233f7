package telnerex.msgs.VirtualServer;

/**
 * Message class SSHKeyDetails of the VirtualServer subsystem.
 */
public class SSHKeyDetails {
}

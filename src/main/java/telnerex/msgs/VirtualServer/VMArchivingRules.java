package telnerex.msgs.VirtualServer;

/**
 * Message class VMArchivingRules of the VirtualServer subsystem.
 */
public class VMArchivingRules {
}

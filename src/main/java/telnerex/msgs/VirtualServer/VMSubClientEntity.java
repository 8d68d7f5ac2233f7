package telnerex.msgs.VirtualServer;

/**
 * Message class VMSubClientEntity of the VirtualServer subsystem.
 */
public class VMSubClientEntity {
}

package telnerex.msgs.VirtualServer;

/**
 * Message class VSSnapInfo of the VirtualServer subsystem.
 */
public class VSSnapInfo {
}

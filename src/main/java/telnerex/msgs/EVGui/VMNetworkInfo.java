package telnerex.msgs.EVGui;

/**
 * Message class VMNetworkInfo of the EVGui subsystem.
 */
public class VMNetworkInfo {
}

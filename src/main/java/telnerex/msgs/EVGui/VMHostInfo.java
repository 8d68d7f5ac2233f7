package telnerex.msgs.EVGui;

/**
 * Message class VMHostInfo of the EVGui subsystem.
 */
public class VMHostInfo {
}

package telnerex.msgs.EVGui;

/**
 * Message class VirtaulServerInstanceInfo of the EVGui subsystem.
 */
public class VirtaulServerInstanceInfo {
}

package telnerex.msgs.EVGui;

/**
 * Message class VirtualServerRestoreOptions of the EVGui subsystem.
 */
public class VirtualServerRestoreOptions {
}

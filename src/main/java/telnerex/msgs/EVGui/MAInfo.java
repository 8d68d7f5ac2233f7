package telnerex.msgs.EVGui;

/**
 * Message class MAInfo of the EVGui subsystem.
 */
public class MAInfo {
}

package telnerex.msgs.EVGui;

/**
 * Message class OSType of the EVGui subsystem.
 */
public class OSType {
}

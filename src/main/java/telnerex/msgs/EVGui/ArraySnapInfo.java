package telnerex.msgs.EVGui;

/**
 * Message class ArraySnapInfo of the EVGui subsystem.
 */
public class ArraySnapInfo {
}

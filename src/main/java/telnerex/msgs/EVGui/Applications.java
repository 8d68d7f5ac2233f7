package telnerex.msgs.EVGui;

/**
 * Message class Applications of the EVGui subsystem.
 */
public class Applications {
}

package telnerex.msgs.EVGui;

/**
 * Message class scrubCommCells of the EVGui subsystem.
 */
public class scrubCommCells {
}

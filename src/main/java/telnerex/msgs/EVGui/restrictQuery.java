package telnerex.msgs.EVGui;

/**
 * Message class restrictQuery of the EVGui subsystem.
 */
public class restrictQuery {
}

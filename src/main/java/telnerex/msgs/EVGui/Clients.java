package telnerex.msgs.EVGui;

/**
 * Message class Clients of the EVGui subsystem.
 */
public class Clients {
}

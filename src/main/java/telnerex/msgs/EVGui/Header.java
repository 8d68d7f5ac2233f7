package telnerex.msgs.EVGui;

/**
 * Message class Header of the EVGui subsystem.
 */
public class Header {
}

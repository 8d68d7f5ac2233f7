package telnerex.msgs.EVGui;

/**
 * Message class Property of the EVGui subsystem.
 */
public class Property {
}

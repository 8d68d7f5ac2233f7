package telnerex.msgs.EVGui;

/**
 * Message class AppTypes of the EVGui subsystem.
 */
public class AppTypes {
}

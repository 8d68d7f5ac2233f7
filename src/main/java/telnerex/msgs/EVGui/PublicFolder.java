package telnerex.msgs.EVGui;

/**
 * Message class PublicFolder of the EVGui subsystem.
 */
public class PublicFolder {
}

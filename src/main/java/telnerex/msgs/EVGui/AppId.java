package telnerex.msgs.EVGui;

/**
 * Message class AppId of the EVGui subsystem.
 */
public class AppId {
}

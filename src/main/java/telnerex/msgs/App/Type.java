package telnerex.msgs.App;

/**
 * Message class Type of the App subsystem.
 */
public class Type {
}

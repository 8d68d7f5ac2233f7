package telnerex.msgs.App;

/**
 * Message class Creator of the App subsystem.
 */
public class Creator {
}

package telnerex.msgs.App;

/**
 * Message class Documentation of the App subsystem.
 */
public class Documentation {
}

package telnerex.msgs.App;

/**
 * Message class Association of the App subsystem.
 */
public class Association {
}

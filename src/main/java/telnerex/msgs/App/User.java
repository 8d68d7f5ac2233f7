package telnerex.msgs.App;

/**
 * Message class User of the App subsystem.
 */
public class User {
}

package telnerex.msgs.App;

/**
 * Message class Name of the App subsystem.
 */
public class Name {
}

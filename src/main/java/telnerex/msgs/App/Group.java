package telnerex.msgs.App;

/**
 * Message class Group of the App subsystem.
 */
public class Group {
}

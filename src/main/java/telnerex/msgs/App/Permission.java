package telnerex.msgs.App;

/**
 * Message class Permission of the App subsystem.
 */
public class Permission {
}

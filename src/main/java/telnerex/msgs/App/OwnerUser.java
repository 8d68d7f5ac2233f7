package telnerex.msgs.App;

/**
 * Message class OwnerUser of the App subsystem.
 */
public class OwnerUser {
}

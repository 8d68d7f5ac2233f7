package telnerex.msgs.App;

/**
 * Message class UserAccount of the App subsystem.
 */
public class UserAccount {
}

package telnerex.msgs.App;

/**
 * Message class SecurityAssociations of the App subsystem.
 */
public class SecurityAssociations {
}

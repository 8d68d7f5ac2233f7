package telnerex.msgs.App;

/**
 * Message class CredentialRecord of the App subsystem.
 */
public class CredentialRecord {
}

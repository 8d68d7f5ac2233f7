package telnerex.msgs.App;

/**
 * Message class EncryptAlgorithm of the App subsystem.
 */
public class EncryptAlgorithm {
}

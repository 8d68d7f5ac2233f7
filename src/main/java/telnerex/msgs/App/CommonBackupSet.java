package telnerex.msgs.App;

/**
 * Message class CommonBackupSet of the App subsystem.
 */
public class CommonBackupSet {
}

package telnerex.msgs.App;

/**
 * Message class LastFullBackupTime of the App subsystem.
 */
public class LastFullBackupTime {
}

package telnerex.msgs.App;

/**
 * Message class LastDifferentialBackupTime of the App subsystem.
 */
public class LastDifferentialBackupTime {
}

package telnerex.msgs.App;

/**
 * Message class LastIncrementalBackupTime of the App subsystem.
 */
public class LastIncrementalBackupTime {
}

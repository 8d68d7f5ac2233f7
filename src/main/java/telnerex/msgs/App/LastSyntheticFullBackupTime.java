package telnerex.msgs.App;

/**
 * Message class LastSyntheticFullBackupTime of the App subsystem.
 */
public class LastSyntheticFullBackupTime {
}

package telnerex.msgs.App;

/**
 * Message class FsBackupSet of the App subsystem.
 */
public class FsBackupSet {
}

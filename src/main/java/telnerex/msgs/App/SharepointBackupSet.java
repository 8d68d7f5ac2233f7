package telnerex.msgs.App;

/**
 * Message class SharepointBackupSet of the App subsystem.
 */
public class SharepointBackupSet {
}

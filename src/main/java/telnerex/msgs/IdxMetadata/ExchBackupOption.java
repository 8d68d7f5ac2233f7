package telnerex.msgs.IdxMetadata;

/**
 * Message class ExchBackupOption of the IdxMetadata subsystem.
 */
public class ExchBackupOption {
}

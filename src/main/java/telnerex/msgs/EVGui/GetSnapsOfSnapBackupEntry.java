package telnerex.msgs.EVGui;

/**
 * Message class GetSnapsOfSnapBackupEntry of the EVGui subsystem.
 */
public class GetSnapsOfSnapBackupEntry {
}

package telnerex.msgs.EVGui;

/**
 * Message class GetSnapsOfSnapBackupResponse of the EVGui subsystem.
 */
public class GetSnapsOfSnapBackupResponse {
}

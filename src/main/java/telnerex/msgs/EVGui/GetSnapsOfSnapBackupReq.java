package telnerex.msgs.EVGui;

/**
 * Message class GetSnapsOfSnapBackupReq of the EVGui subsystem.
 */
public class GetSnapsOfSnapBackupReq {
}

package telnerex.msgs.EVGui;

/**
 * Message class CreateBackupsetForQRBackupToTapeReq of the EVGui subsystem.
 */
public class CreateBackupsetForQRBackupToTapeReq {
}

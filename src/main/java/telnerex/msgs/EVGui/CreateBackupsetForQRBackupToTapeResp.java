package telnerex.msgs.EVGui;

/**
 * Message class CreateBackupsetForQRBackupToTapeResp of the EVGui subsystem.
 */
public class CreateBackupsetForQRBackupToTapeResp {
}

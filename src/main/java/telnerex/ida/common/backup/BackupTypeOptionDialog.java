package telnerex.ida.common.backup;

public class BackupTypeOptionDialog extends telnerex.dialog.PDialog {
}

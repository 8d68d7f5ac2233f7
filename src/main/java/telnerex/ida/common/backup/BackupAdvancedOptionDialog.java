package telnerex.ida.common.backup;

public class BackupAdvancedOptionDialog extends telnerex.dialog.PDialog {
}

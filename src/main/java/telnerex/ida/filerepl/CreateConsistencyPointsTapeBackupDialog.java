package telnerex.ida.filerepl;

public class CreateConsistencyPointsTapeBackupDialog extends telnerex.dialog.PDialog {
}

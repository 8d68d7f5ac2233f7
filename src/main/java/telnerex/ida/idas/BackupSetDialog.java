package telnerex.ida.idas;

public class BackupSetDialog extends telnerex.dialog.PDialog {
}

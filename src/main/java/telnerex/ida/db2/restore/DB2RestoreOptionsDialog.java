package telnerex.ida.db2.restore;

public class DB2RestoreOptionsDialog extends telnerex.dialog.PDialog {
}

package telnerex.ida.xChange.db;

public class W2KXdbRestoreOptionDialog extends telnerex.dialog.PDialog {
}

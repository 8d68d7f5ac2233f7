package telnerex.ida.db2.restore;

public class DB2AdvancedRestoreOptionDialog extends telnerex.dialog.PDialog {
}

package telnerex.ida.sql;

public class CVSqlAdvancedRestoreOptionDialog extends telnerex.dialog.PDialog {
}

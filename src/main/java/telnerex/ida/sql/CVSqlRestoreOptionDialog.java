package telnerex.ida.sql;

public class CVSqlRestoreOptionDialog extends telnerex.dialog.PDialog {
}

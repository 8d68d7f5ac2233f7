package telnerex.ida.sql;

public class SqlAlwaysOnClientCreationDialog extends telnerex.dialog.PDialog {
}
